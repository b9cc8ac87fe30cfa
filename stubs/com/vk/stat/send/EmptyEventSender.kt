// Stand-in for the maker's stat SDK empty sender (com.vk.stat.send.EmptyEventSender): the default sender, which drops events.
package com.vk.stat.send

class EmptyEventSender : EventSender
