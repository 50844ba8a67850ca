/*
 * Declares two share-text requests: one with three longs, the other also taking language type,
 * subtype, user type and text.
 */
package com.garvato.core.share;

public interface IShareTextConfigurationCore {
    void requestShareInfo(long first, long second, long third);

    void reqShareLanguagePersonalInfo(int languageType, int subType, int userType, int extra, long first, long second, long third, String text);
}
