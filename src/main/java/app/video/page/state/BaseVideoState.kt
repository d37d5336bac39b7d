/*
 * Empty abstract base that video state holder types extend.
 */
package app.video.page.state

abstract class BaseVideoState
