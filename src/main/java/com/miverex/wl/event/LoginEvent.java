/*
 * Event with no data, posted on EventBus after a login.
 */
package com.miverex.wl.event;

public class LoginEvent {
}
