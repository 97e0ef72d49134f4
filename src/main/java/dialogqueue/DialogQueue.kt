package dialogqueue

typealias DialogQueue = dialog.DialogQueue
typealias DialogTask = dialog.DialogTask
