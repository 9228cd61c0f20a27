// Stand-in for an obfuscated library type: an owner taking pending results and saved files.
package unnamed;

import java.io.File;

public abstract class yk3 {
    public xh1 F;
    public FileSink m;

    public abstract void l(rk3 result);

    public interface FileSink {
        void a(File file);
    }
}
