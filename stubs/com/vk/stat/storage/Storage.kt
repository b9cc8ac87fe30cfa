// Stand-in for the maker's stat SDK event store (com.vk.stat.storage.Storage): the store a test setting may pass.
package com.vk.stat.storage

interface Storage
