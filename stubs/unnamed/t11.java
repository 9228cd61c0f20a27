// Stand-in for an obfuscated library type: holds its yz3 owner.
package unnamed;

public class t11 {
    public yz3 c;
}
