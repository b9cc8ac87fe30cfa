// Stand-in for the RuStore SDK core (ru.rustore.sdk.core): the error of a cancelled task.
package ru.rustore.sdk.core.tasks

class TaskCancellationException : RuntimeException("Task was cancelled")
