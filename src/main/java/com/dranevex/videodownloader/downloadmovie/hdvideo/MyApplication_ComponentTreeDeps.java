/*
 * Empty marker class that holds the component dependency tree for MyApplication.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo;

public final class MyApplication_ComponentTreeDeps {
}
