// Stand-in for the login SDK wrapper (outside code): the web token of the signed-in user.
package com.yy.mobile.sdkwrapper.login;

import com.yy.mobile.bizmodel.login.LoginUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public interface LoginProtocol {

    /** The token that web services take as proof of the signed-in user; null when nobody is signed in. */
    String getWebToken();

    class Factory {
        private static final LoginProtocol INSTANCE = new LoginProtocol() {
            @Override
            public String getWebToken() {
                long uid = LoginUtil.getUid();
                return uid == 0 ? null : Base64.getEncoder().encodeToString(("webtoken:" + uid).getBytes(StandardCharsets.UTF_8));
            }
        };

        public static LoginProtocol get() {
            return INSTANCE;
        }

        /** The uid a web token was issued to (what a web service checks); 0 for no or a malformed token. */
        public static long uidOf(String token) {
            try {
                String text = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
                return text.startsWith("webtoken:") ? Long.parseLong(text.substring(9)) : 0;
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }
}
