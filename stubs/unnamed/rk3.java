// Stand-in for a pending file result (unidentified library code) (obfuscated library type).
package unnamed;

public class rk3 {}
