/*
 * Builds one "execute" request that loads the whole html5 games main page in a single round trip,
 * then parses the reply into a GamesPage. The constructor stores the server-side script as the
 * "code" parameter. The script asks for the sections and for up to ten catalog games per section,
 * stripping descriptions, plus ten featured games. It wraps these in one result object, which
 * parse splits into AppsSection and WebApiApplication lists.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.AppsSection
import com.vk.superapp.api.dto.app.GamesPage
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetGamesMainPage : WebApiRequest<GamesPage>("execute") {
    init {
        // The execute method runs this script on the server and returns the script's result object
        // under "response".
        param("code", SCRIPT_CODE)
    }

    override fun parse(responseJson: JSONObject): GamesPage {
        val sections = mutableListOf<AppsSection>()
        val featured = mutableListOf<WebApiApplication>()

        // getJSONObject throws JSONException when "response" is absent, so an error reply fails
        // parsing instead of giving an empty page.
        val responseObj = responseJson.getJSONObject("response")

        // In org.json, getJSONArray throws on a missing or non-array key rather than returning
        // null, and an empty array leaves sections empty.
        responseObj.getJSONArray("sectionsGames")?.let { sectionsArr ->
            for (i in 0 until sectionsArr.length()) {
                // Each entry is the object the script built for a section: id, title, count,
                // view_type "list_simple" and its games.
                sections.add(AppsSection.parse(sectionsArr.getJSONObject(i)))
            }
        }

        // Featured games sit one level deeper, in response.featured.items, because the script
        // returns the whole featured getCatalog result requested with count 10.
        responseObj.getJSONObject("featured").getJSONArray("items")?.let { featuredItems ->
            for (i in 0 until featuredItems.length()) {
                featured.add(WebApiApplication.parse(featuredItems.getJSONObject(i)))
            }
        }

        // Both lists keep the order in which the server returned their items.
        return GamesPage(sections, featured)
    }

    companion object {
        // Script run server-side by the "execute" method: loads all sections with their games and the featured catalog
        private val SCRIPT_CODE = """|var sections = API.apps.getSections({
                                     |        platform: "html5"
                                     |});
                                     |
                                     |var catalogFeatured = API.apps.getCatalog({
                                     |        platform: "html5",
                                     |        return_friends: 0,
                                     |        filter: "featured",
                                     |        count: 10
                                     |});
                                     |
                                     |var sectionIds = sections.items@.id;
                                     |var sectionNames = sections.items@.name;
                                     |var sectionsCount = sectionIds.length;
                                     |var it = 0;
                                     |var sectionsGames = [];
                                     |while (it < sectionsCount) {
                                     |    var sectionId = sectionIds[it];
                                     |    var catalog = API.apps.getCatalog({
                                     |            section_id: sectionId,
                                     |            platform: "html5",
                                     |            count: 10,
                                     |            return_friends: 0});
                                     |    var catalogLength = catalog.items.length;
                                     |    var games = [];
                                     |    var it2 = 0;
                                     |    while (it2 < catalogLength) {
                                     |        var x = catalog.items[it2];
                                     |        delete x.description;
                                     |        games.push(x);
                                     |        it2 = it2 + 1;
                                     |    }
                                     |    var sectionGames = {
                                     |        id: sectionId,
                                     |        title: sectionNames[it],
                                     |        count: catalog.count,
                                     |        view_type: "list_simple",
                                     |        items: games
                                     |    };
                                     |    sectionsGames.push(sectionGames);
                                     |    it = it + 1;
                                     |}
                                     |
                                     |var result = {
                                     |        sections: sections,
                                     |        sectionsGames: sectionsGames,
                                     |        featured: catalogFeatured
                                     |};
                                     |return result;""".trimMargin()
    }
}
