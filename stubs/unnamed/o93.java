// Stand-in for a source of a merged suspend lambda (unidentified library code) (obfuscated library type).
package unnamed;

public interface o93 {}
