// Stand-in for stickyheaders (com.brandongogetap.stickyheaders): marks a list item as a header.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
