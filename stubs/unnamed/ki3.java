// Stand-in for an obfuscated library type: holds a file.
package unnamed;

public class ki3 {
    public Object a;
}
