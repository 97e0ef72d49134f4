// A stand-in for GSYVideoPlayer's ExoPlayer manager (not on Maven Central): the player kind the app
// picks at start; nothing plays video through it on the JVM.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
