// Stand-in for the phone-check SDK's marker of objects it writes and reads as JSON (ru.pelraro.notify.core.utils.Gsonable).
package ru.pelraro.notify.core.utils;

public interface Gsonable {
}
