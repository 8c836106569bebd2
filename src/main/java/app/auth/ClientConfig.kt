package app.auth

/**
 * Settings that AuthRepository is built with; it reads none of them.
 */
class ClientConfig
