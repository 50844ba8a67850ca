/*
 * Contract for opening a voice-room link after checking its plugin, and for releasing pending
 * work.
 */
package com.yy.mobile.ui.interact;

public interface InteractAppPresenter {

    void checkVoiceRoomPlugin(String urlTarget);


    void onDisponse();
}
