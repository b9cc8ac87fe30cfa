// Stand-in for the calls SDK's shared-video commands (ru.ok.android.externcalls.sdk.watch_together.internal.commands.WatchTogetherCommandsExecutor); no command is called in this tree.
package ru.ok.android.externcalls.sdk.watch_together.internal.commands

interface WatchTogetherCommandsExecutor
