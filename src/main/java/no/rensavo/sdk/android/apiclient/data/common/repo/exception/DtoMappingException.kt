/*
 * Wraps any failure raised while mapping a DTO, keeping the original as its cause.
 */
package no.rensavo.sdk.android.apiclient.data.common.repo.exception

class DtoMappingException(cause: Throwable) : Exception("Unable to map DTO into using provided mapper", cause)
