// Stand-in for an obfuscated library type: a list item with its selection key.
package unnamed;

public class wi3 {
    public xi3 a;
}
