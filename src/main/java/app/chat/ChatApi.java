package app.chat;

import app.model.ChatMessage2;

import Ye.e_2;

import gf.l_2;

public interface ChatApi {
    Object fetchChatList(e_2 continuation);
    /**
     * start and end are boxed Long values, so callers can pass null.
     */
    Object fetchMessages(String chatId, Long start, Long end, l_2 onMessageReceived, l_2 onError, e_2 continuation);
    Object sendMessage(ChatMessage2 chatMessage2, e_2 continuation);
    void deleteChat(String id);
    void clearCache();
}
