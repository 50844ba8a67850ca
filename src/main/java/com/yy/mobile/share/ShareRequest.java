package com.yy.mobile.share;

import java.util.ArrayList;
import java.util.List;

/**
 * What the share panel shares: texts, link and image, plus extra entries that the caller adds to the
 * panel.
 */
public class ShareRequest {
    public String title;
    public String text;
    public String url;
    public String imageUrl;
    public List<BaseCustomerLogo> customerLogos = new ArrayList<>();
}
