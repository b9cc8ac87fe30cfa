package com.vk.superapp.api.generated.ecosystem

// Every method uses the default implementation declared in the EcosystemService interface.
public fun EcosystemService(): EcosystemService {
    // Each call builds a fresh anonymous instance; nothing is cached or shared.
    return object : EcosystemService {
    }
}
