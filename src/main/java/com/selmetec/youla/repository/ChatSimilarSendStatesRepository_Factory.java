/*
 * Dagger factory that is shared as a single static instance, while each get call builds a new
 * ChatSimilarSendStatesRepository with its no-argument constructor, so callers get no caching from
 * it.
 */
package com.selmetec.youla.repository;

import dagger.internal.Factory;

public final class ChatSimilarSendStatesRepository_Factory implements Factory<ChatSimilarSendStatesRepository> {
  private static final ChatSimilarSendStatesRepository_Factory INSTANCE = new ChatSimilarSendStatesRepository_Factory();

  @Override
  public ChatSimilarSendStatesRepository get() {
    return new ChatSimilarSendStatesRepository();
  }

  public static ChatSimilarSendStatesRepository_Factory create() {
    return INSTANCE;
  }
}
