/*
 * The car's media (audio controls) screen of the meeting.
 */
package com.belrozo.zauto.api;

public interface IMediaScreen {
}
