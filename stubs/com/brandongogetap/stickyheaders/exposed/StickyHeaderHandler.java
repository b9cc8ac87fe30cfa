// Stand-in for stickyheaders (com.brandongogetap.stickyheaders): gives the list's items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {

    List<?> getAdapterData();
}
