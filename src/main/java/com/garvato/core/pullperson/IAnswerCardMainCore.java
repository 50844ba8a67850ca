/*
 * Declares two report requests: one for answer-card login, one for a successful share on a
 * channel.
 */
package com.garvato.core.pullperson;

public interface IAnswerCardMainCore {
    void requestAnswerCardLoginReport();

    void requestShareSuccessReport(String channel);
}
