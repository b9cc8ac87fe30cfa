// Stand-in for the maker's OK-account registration start data (com.vk.odnoklassniki.registration.data.StartOkMimicryRegData):
// the permissions asked for and the server's start-registration answer, as the screen opener reads them.
package com.vk.odnoklassniki.registration.data

import com.vk.api.generated.vkidok.dto.VkidokStartRegistrationResponseDto

class StartOkMimicryRegData(
    val permissions: List<String>,
    val startRegistrationResponse: VkidokStartRegistrationResponseDto
)
