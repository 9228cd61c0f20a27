// Stand-in for a target of a merged suspend lambda (unidentified library code) (obfuscated library type).
package unnamed;

public interface te4 {}
