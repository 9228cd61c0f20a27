// Stand-in for a bitmap loader (obfuscated library type): decodes a picked photo's Uri (b from API 28, a before).
package unnamed;

import android.net.Uri;

public interface mw {
    Object a(Uri uri);

    Object b(Uri uri);
}
