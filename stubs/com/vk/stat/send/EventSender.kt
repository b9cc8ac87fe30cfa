// Stand-in for the maker's stat SDK sender (com.vk.stat.send.EventSender): where stat events would go; nothing here sends.
package com.vk.stat.send

interface EventSender
