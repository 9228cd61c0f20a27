// Stand-in for an obfuscated library type: a pending result.
package unnamed;

public class xh1 {
    public rk3 b;
}
