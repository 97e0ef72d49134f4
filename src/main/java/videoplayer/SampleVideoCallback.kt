package videoplayer

/** The banner's name for GSYVideoPlayer's sample callback (p9.b): every event does nothing unless overridden. */
open class SampleVideoCallback : p9.b()
