// Replacement for CretinAutoUpdate's download connection type (not served): one open download.
package com.cretin.www.cretinautoupdatelibrary.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface DownloadConnection extends Closeable {
    InputStream getInputStream() throws IOException;

    interface Creator {
        DownloadConnection create(String url) throws IOException;
    }
}
