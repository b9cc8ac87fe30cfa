// Stand-in for the maker's sign-in SDK provider of an OAuth service's own sign-in view (com.vk.auth.oauth.ui.CustomOauthViewProvider):
// the OAuth manager only hands it out (none for any service here), so the type carries no members.
package com.vk.auth.oauth.ui

interface CustomOauthViewProvider
