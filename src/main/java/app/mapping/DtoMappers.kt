/*
 * Converts between the API client's DTOs and the app's own model types in both directions; each
 * conversion is a value produced by build from a lambda whose receiver is the source object.
 * Inbound mappers turn server responses (streams, credentials, progress, releases, users, banners
 * and more) into model objects, unwrapping single-result envelopes and nested date wrappers on the
 * way. Outbound mappers turn model or patch data into create, update and report DTOs. Composite
 * mappers call smaller ones, so changing one field mapping affects every mapper that nests it. The
 * only time-dependent step is credential expiry, taken from the device clock when mapping runs.
 */
package app.mapping

import stream.StreamFormat
import stream.StreamType
import auth.AuthCredential
import mapping.build

import app.model.LocalDateTimeDto
import app.model.MimeType
import app.model.PlaybackMode
import app.model.RefreshTokenDtoHolder

import app.model2.Actor
import app.model2.ActorBio
import app.model2.ActorRole
import app.model2.AggregatedRating
import app.model2.AuthorizedUser
import app.model2.Banner
import app.model2.BannerGroup
import app.model2.EventActor
import app.model2.FavoriteStatus
import app.model2.Metric
import app.model2.Playlist
import app.model2.Product
import app.model2.Progress
import app.model2.RadioProgram
import app.model2.Rating
import app.model2.Release
import app.model2.ReleaseGroup
import app.model2.ReleaseNote
import app.model2.Report
import app.model2.RewardBalance
import app.model2.SignedStream
import app.model2.StreamSource
import app.model2.Subscription
import app.model2.Track
import app.model2.User
import app.model2.UserEvent

import app.playlist.PlaylistPatchData

import app.user.AuthorizedUserPatchData
import app.user.MigrationData


import app.auth.PartnerLoginContext

import java.util.Calendar

import no.rensavo.sdk.android.apiclient.data.model.dto.ActorBioDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ActorDto
import no.rensavo.sdk.android.apiclient.data.model.dto.AggregatedRatingDto
import no.rensavo.sdk.android.apiclient.data.model.dto.AuthorizedUserDto
import no.rensavo.sdk.android.apiclient.data.model.dto.AuthorizedUserUpdateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.BannerDto
import no.rensavo.sdk.android.apiclient.data.model.dto.BannerGroupDto
import no.rensavo.sdk.android.apiclient.data.model.dto.EntityActorDto
import no.rensavo.sdk.android.apiclient.data.model.dto.FavoriteStatusDto
import no.rensavo.sdk.android.apiclient.data.model.dto.IdDto
import no.rensavo.sdk.android.apiclient.data.model.dto.MetricDto
import no.rensavo.sdk.android.apiclient.data.model.dto.MigrationDataDto
import no.rensavo.sdk.android.apiclient.data.model.dto.OAuthCredentialDto
import no.rensavo.sdk.android.apiclient.data.model.dto.PartnerLoginContextDto
import no.rensavo.sdk.android.apiclient.data.model.dto.PlaylistDto
import no.rensavo.sdk.android.apiclient.data.model.dto.PlaylistUpdateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProductDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressCollectionResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressCreateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ProgressUpdateDto
import no.rensavo.sdk.android.apiclient.data.model.dto.RadioProgramDto
import no.rensavo.sdk.android.apiclient.data.model.dto.RatingDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ReleaseDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ReleaseGroupDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ReleaseNoteDto
import no.rensavo.sdk.android.apiclient.data.model.dto.ReportDto
import no.rensavo.sdk.android.apiclient.data.model.dto.RewardBalanceDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SignedStreamResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleActorResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleBannerGroupResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleBannerResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleProgressResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleReleaseGroupResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SingleReleaseResultDto
import no.rensavo.sdk.android.apiclient.data.model.dto.StreamSourceDto
import no.rensavo.sdk.android.apiclient.data.model.dto.SubscriptionDto
import no.rensavo.sdk.android.apiclient.data.model.dto.TrackDto
import no.rensavo.sdk.android.apiclient.data.model.dto.UserDto
import no.rensavo.sdk.android.apiclient.data.model.dto.UserEventDto

object DtoMappers {

    private val unitMapper = build<Any, Unit> {
    }

    /**
     * Reads every field from the nested stream object rather than from the result itself. A
     * missing source stays null. streamSourceMapper is declared further down, but it is only read
     * inside this lambda, so declaration order matters only if a mapper is invoked while the
     * object is still initialising.
     */
    val signedStreamMapper = build<SignedStreamResultDto, SignedStream> {
        SignedStream(
            id = stream.id,
            duration = stream.duration,
            type = stream.type,
            url = stream.url,
            source = stream.source?.let { streamSourceMapper(it) },
        )
    }

    /**
     * The when is the lambda's result, so it must cover every StreamType; adding an entry to that
     * enum will not compile until a branch is added here. The two enums use different names:
     * PREVIEW maps to PREVIEWS.
     */
    val playbackModeMapper = build<StreamType, PlaybackMode> {
        when (this) {
            StreamType.ONLINE -> PlaybackMode.ONLINE
            StreamType.OFFLINE -> PlaybackMode.OFFLINE
            StreamType.PREVIEW -> PlaybackMode.PREVIEWS
        }
    }

    /**
     * A null input and any StreamFormat value not listed here both fall through to null rather
     * than causing a compile error. Callers must therefore handle a missing MimeType even for a
     * non-null format.
     */
    val streamQualityMapper = build<StreamFormat?, MimeType?> {
        when (this) {
            StreamFormat.AUDIO_HIGH -> MimeType.AUDIO_HIGH
            StreamFormat.AUDIO_NORMAL -> MimeType.AUDIO_NORMAL
            StreamFormat.AUDIO_LOW -> MimeType.AUDIO_LOW
            StreamFormat.E_BOOK -> MimeType.E_BOOK
            null -> null
            else -> null
        }
    }

    private val streamSourceMapper = build<StreamSourceDto, StreamSource> {
        StreamSource(
            type = type,
            offset = offset,
        )
    }

    /**
     * Turns a relative lifetime into an absolute time: the current device time plus expiresIn
     * seconds. For example, expiresIn = 3600 mapped at 12:00:00 gives an expiry of 13:00:00. The
     * clock starts when this mapper runs, not when the server issued the token, so mapping a
     * stored response later yields a later expiry. The server's userId becomes sub.
     */
    val oauthCredentialMapper = build<OAuthCredentialDto, AuthCredential> {
        AuthCredential(
            accessToken = accessToken,
            refreshToken = refreshToken,
            expires = Calendar.getInstance().also { cal -> cal.add(Calendar.SECOND, expiresIn) }.time,
            sub = userId,
        )
    }

    private val partnerLoginContextMapper = build<PartnerLoginContextDto, PartnerLoginContext> {
        PartnerLoginContext(
            handle = handle,
            url = url,
        )
    }

    /**
     * Combines the refresh response with context it does not carry: userId and the fallback token
     * come from the holder, not from refreshTokenDto. Expiry is computed as in
     * oauthCredentialMapper, counted from the moment of mapping.
     */
    val refreshTokenMapper = build<RefreshTokenDtoHolder, AuthCredential> {
        AuthCredential(
            accessToken = refreshTokenDto.accessToken,
            // falls back to the original refresh token when the response carries none
            refreshToken = refreshTokenDto.refreshToken ?: originalRefreshToken,
            expires = Calendar.getInstance().also { cal -> cal.add(Calendar.SECOND, refreshTokenDto.expiresIn) }.time,
            sub = userId,
        )
    }

    /**
     * changed is read without a safe call, so it is non-null on the DTO, and only its date is
     * kept. The create and update mappers below wrap dateChanged back into a LocalDateTimeDto.
     */
    val progressMapper = build<ProgressDto, Progress> {
        Progress(
            id = id,
            dateChanged = changed.date,
            entityId = entityId,
            entityType = entityType,
            positionRatio = positionRatio,
            positionSelector = positionSelector,
            positionType = positionType,
            stopPosition = stopPosition,
        )
    }

    /**
     * Carries entityType and entityId along with the position fields and change time; the model's
     * id is not copied into the create body.
     */
    val progressCreateMapper = build<Progress, ProgressCreateDto> {
        ProgressCreateDto(
            entityType = entityType,
            entityId = entityId,
            changed = LocalDateTimeDto(dateChanged),
            stopPosition = stopPosition,
            positionSelector = positionSelector,
            positionRatio = positionRatio,
            positionType = positionType,
        )
    }

    /**
     * Unlike the create body, this one copies no id, entityId or entityType. It holds only the
     * position fields and change time, so nothing in it names the record being updated.
     */
    val progressUpdateMapper = build<Progress, ProgressUpdateDto> {
        ProgressUpdateDto(
            changed = LocalDateTimeDto(dateChanged),
            positionRatio = positionRatio,
            positionSelector = positionSelector,
            positionType = positionType,
            stopPosition = stopPosition,
        )
    }

    /**
     * Keeps only the first progress of the collection and drops the rest; an empty list gives
     * null. For example, a result holding [a, b] maps to progressMapper(a), and b is lost.
     */
    val progressCollectionMapper = build<ProgressCollectionResultDto, Progress?> {
        progresses.firstOrNull()?.let { progressMapper(it) }
    }

    @Suppress("unused")
    private val progressListMapper = build<ProgressCollectionResultDto, List<Progress>> {
        progresses.map { progressMapper(it) }
    }

    /**
     * Unwraps the single-result envelope and delegates to progressMapper, so field changes made
     * there apply here too.
     */
    val singleProgressMapper = build<SingleProgressResultDto, Progress> {
        progressMapper(progress)
    }

    /**
     * Outbound direction: copies the app's Report field for field into ReportDto under the same
     * names, with no conversion. A field added to both types must also be listed here.
     */
    val reportMapper = build<Report, ReportDto> {
        ReportDto(
            action = action,
            deviceId = deviceId,
            entityId = entityId,
            entityType = entityType,
            offline = offline,
            readerPositionRatio = readerPositionRatio,
            readerPositionSelector = readerPositionSelector,
            sentTime = sentTime,
            speed = speed,
            startPosition = startPosition,
            stopPosition = stopPosition,
            time = time,
            timeConsumed = timeConsumed,
            totalLen = totalLen,
            userId = userId,
            version = version,
            preview = preview,
            shop = shop,
        )
    }

    /**
     * releaseDate is optional and its wrapper is unwrapped with a safe call, so a release without
     * a date maps to a null releaseDate instead of failing.
     */
    val releaseMapper = build<ReleaseDto, Release> {
        Release(
            id = id,
            title = title,
            type = type,
            copyright = copyright,
            description = description,
            language = language,
            originalTitle = originalTitle,
            releaseDate = releaseDate?.date,
            url = url,
        )
    }

    @Suppress("unused")
    private val releaseNoteMapper = build<ReleaseNoteDto, ReleaseNote> {
        ReleaseNote(
            id = id,
            summary = summary,
            text = text,
        )
    }

    @Suppress("unused")
    private val singleReleaseMapper = build<SingleReleaseResultDto, Release> {
        releaseMapper(release)
    }

    @Suppress("unused")
    private val trackMapper = build<TrackDto, Track> {
        Track(
            id = id,
            duration = duration,
            title = title,
        )
    }

    private val userMapper = build<UserDto, User> {
        User(
            id = id,
            firstName = firstName,
            lastName = lastName,
            userName = userName,
        )
    }

    /**
     * Beyond the id and name fields shared with userMapper, this also copies msisdn, email,
     * facebookId and privateProfile, which User does not hold.
     */
    private val authorizedUserMapper = build<AuthorizedUserDto, AuthorizedUser> {
        AuthorizedUser(
            id = id,
            firstName = firstName,
            lastName = lastName,
            userName = userName,
            msisdn = msisdn,
            email = email,
            facebookId = facebookId,
            privateProfile = privateProfile,
        )
    }

    /**
     * The target's first-name parameter is spelled firstname in lower case, so it must be matched
     * as written. facebookAccessToken is passed through unchanged.
     */
    private val authorizedUserUpdateMapper = build<AuthorizedUserPatchData, AuthorizedUserUpdateDto> {
        AuthorizedUserUpdateDto(
            firstname = firstName,
            lastName = lastName,
            userName = userName,
            email = email,
            privateProfile = privateProfile,
            facebookAccessToken = facebookAccessToken,
        )
    }

    /**
     * Each date is optional and unwrapped with a safe call. For example, a subscription with no
     * next billing date keeps nextBillingDate null while its other dates are still filled.
     */
    private val subscriptionMapper = build<SubscriptionDto, Subscription> {
        Subscription(
            id = id,
            productId = productId,
            startDate = startDate?.date,
            expiryDate = expiryDate?.date,
            nextBillingDate = nextBillingDate?.date,
            state = state,
        )
    }

    /**
     * Copies the pricing terms one to one, keeping each interval separate from its unit;
     * recurring, trial and lock terms are neither combined nor converted.
     */
    private val productMapper = build<ProductDto, Product> {
        Product(
            id = id,
            name = name,
            description = description,
            surfaceId = surfaceId,
            type = type,
            recurringPrice = recurringPrice,
            recurringInterval = recurringInterval,
            recurringIntervalUnit = recurringIntervalUnit,
            trialPrice = trialPrice,
            trialInterval = trialInterval,
            trialIntervalUnit = trialIntervalUnit,
            lockInterval = lockInterval,
            lockIntervalUnit = lockIntervalUnit,
        )
    }


    /**
     * target is read without a safe call, so every UserEvent gets a target EventActor built from
     * target.id and targetType.
     */
    private val userEventMapper = build<UserEventDto, UserEvent> {
        UserEvent(
            id = id,
            title = title,
            created = created?.date,
            actionId = actionId,
            target = EventActor(
                entityId = target.id,
                entityType = targetType,
            ),
            source = if (source != null && sourceType != null) {
                // A source EventActor is built only when both source and sourceType are present.
                // If either is missing, for example a source with no sourceType, the event gets no
                // source at all.
                EventActor(
                    entityId = source.id,
                    entityType = sourceType,
                )
            } else {
                null
            },
        )
    }

    val metricMapper = build<MetricDto, Metric> {
        Metric(
            id = id,
            name = name,
        )
    }

    /**
     * The nested metric goes through metricMapper, so a RewardBalance carries a mapped Metric.
     * metric is read without a safe call, so it is non-null on the DTO.
     */
    private val rewardBalanceMapper = build<RewardBalanceDto, RewardBalance> {
        RewardBalance(
            id = id,
            value = value,
            metric = metricMapper(metric),
        )
    }

    val actorMapper = build<ActorDto, Actor> {
        Actor(
            id = id,
            name = name,
            sortName = sortName,
        )
    }

    @Suppress("unused")
    private val singleActorMapper = build<SingleActorResultDto, Actor> {
        actorMapper(actor)
    }

    @Suppress("unused")
    private val actorBioMapper = build<ActorBioDto, ActorBio> {
        ActorBio(
            summary = summary,
            content = content,
            url = url,
        )
    }

    /**
     * Keeps only the DTO's id, renamed to actorId, together with the role; name and sortName from
     * the same DTO are not carried into ActorRole.
     */
    private val entityActorRefMapper = build<EntityActorDto, ActorRole> {
        ActorRole(
            actorId = id,
            role = role,
        )
    }

    @Suppress("unused")
    private val entityActorMapper = build<EntityActorDto, Actor> {
        Actor(
            id = id,
            name = name,
            sortName = sortName,
        )
    }

    val releaseGroupMapper = build<ReleaseGroupDto, ReleaseGroup> {
        ReleaseGroup(
            id = id,
            name = name,
            description = description,
        )
    }

    @Suppress("unused")
    private val singleReleaseGroupMapper = build<SingleReleaseGroupResultDto, ReleaseGroup> {
        releaseGroupMapper(group)
    }

    /**
     * Flattens the banner's link into entityId and entityType on the Banner. link is read without
     * a safe call, so its type on the DTO is non-null.
     */
    val bannerMapper = build<BannerDto, Banner> {
        Banner(
            id = id,
            entityId = link.entityId,
            entityType = link.entityType,
            subtitle = subtitle,
            title = title,
        )
    }

    @Suppress("unused")
    private val singleBannerMapper = build<SingleBannerResultDto, Banner> {
        bannerMapper(banner)
    }

    /**
     * Passes trackCount and duration through as the server reports them; no track entries are read
     * or counted here.
     */
    private val playlistMapper = build<PlaylistDto, Playlist> {
        Playlist(
            id = id,
            title = title,
            description = description,
            permission = permission,
            trackCount = trackCount,
            duration = duration,
            url = url,
        )
    }

    /**
     * trackIds is optional: null gives a null tracks field, while an empty list gives an empty
     * one. For example, ids a and b become IdDto(a) and IdDto(b). idMapper is passed to map as a
     * plain function and is read only when this lambda runs.
     */
    private val playlistUpdateMapper = build<PlaylistPatchData, PlaylistUpdateDto> {
        PlaylistUpdateDto(
            title = title,
            tracks = trackIds?.map(idMapper)
        )
    }

    @Suppress("unused")
    private val radioProgramMapper = build<RadioProgramDto, RadioProgram> {
        RadioProgram(
            id = id,
            name = name,
        )
    }

    val bannerGroupMapper = build<BannerGroupDto, BannerGroup> {
        BannerGroup(
            id = id,
            name = name,
        )
    }

    @Suppress("unused")
    private val singleBannerGroupMapper = build<SingleBannerGroupResultDto, BannerGroup> {
        bannerGroupMapper(group)
    }

    @Suppress("unused")
    private val ratingMapper = build<RatingDto, Rating> {
        Rating(
            id = id,
            entityId = entityId,
            entityType = entityType,
            value = value,
            note = note,
        )
    }

    @Suppress("unused")
    private val aggregatedRatingMapper = build<AggregatedRatingDto, AggregatedRating> {
        AggregatedRating(
            value = value,
            total = total,
        )
    }

    /**
     * Wraps a bare id string in IdDto. playlistUpdateMapper passes it directly to map, which works
     * only because a built mapper is a function value from its input to its output type.
     */
    val idMapper = build<String, IdDto> {
        IdDto(
            id = this
        )
    }

    /**
     * Copies the favorited flag together with the entityId and entityType it refers to, without
     * changing any of them.
     */
    private val favoriteStatusMapper = build<FavoriteStatusDto, FavoriteStatus> {
        FavoriteStatus(
            entityId = entityId,
            entityType = entityType,
            favorited = favorited,
        )
    }

    /**
     * Outbound: copies productId and the isRenewable and isConfirmed flags from the app's
     * migration data into the request DTO unchanged.
     */
    private val migrationDataMapper = build<MigrationData, MigrationDataDto> {
        MigrationDataDto(
            productId = productId,
            isRenewable = isRenewable,
            isConfirmed = isConfirmed,
        )
    }

}
