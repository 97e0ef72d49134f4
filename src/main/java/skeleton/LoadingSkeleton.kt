package skeleton

/** A list's loading placeholder rows (Skeleton's screen): hide() shows the data. */
typealias LoadingSkeleton = com.ethanhua.skeleton.SkeletonScreen
typealias SkeletonHandle = com.ethanhua.skeleton.SkeletonScreen
