// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient.repository.TokenRequest): the token save request TokenRepository takes; no member is read.
package ru.rustore.sdk.pushclient.repository;

public final class TokenRequest {
}
