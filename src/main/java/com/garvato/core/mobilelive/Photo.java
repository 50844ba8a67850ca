package com.garvato.core.mobilelive;

import java.io.File;

/**
 * A photo file to upload to bs2, with the upload token granted for it.
 */
public class Photo {
    public File photoFile;
    public String token;
}
