// Stand-in for OkGo's Progress (com.lzy.okgo.model): the state of one download.
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public long currentSize;
    /** -1 while the server has not told the length. */
    public long totalSize = -1;
}
