/*
 * Injects collaborators into an ApiClientImpl by writing straight to its fields, with one static
 * method per field, so the client itself needs no setters. Each method does a single assignment
 * with no null check or conversion. A null value is stored as null, and a second call replaces the
 * earlier value. The methods can run in any order, but a field holds only what was last written to
 * it, and a field never set keeps its default.
 */
package app.api;

import app.parser.Parser;
import actor.ActorRepositoryHolder;
import app.events2.EventRelay;
import app.image.ImageRepositoryHolder;
import app.product.ProductRepositoryHolder;
import app.progress7.ProgressUseCase;
import app.radio.RadioProgressHolder;
import app.release.ReleaseRepositoryHolder;
import app.report5.ReportSubmitter;
import app.track.TrackRepositoryHolder;
import app.user2.UserSession;
import auth.CredentialsHolder;
import banner.BannerViewModel;
import rating.RatingHolder;
import stream2.StreamRepositoryWrapper;

/**
 * Stateless and final. It must share a package with ApiClientImpl and see its fields, because each
 * method assigns them directly.
 */
public final class FieldSetters {
    public static void setActorRepositoryHolder(ApiClientImpl target, ActorRepositoryHolder value) {target.actorInteractor = value;}
    public static void setAuthController(ApiClientImpl target, AuthController value) {target.authController = value;}
    /**
     * The setter is named after the argument type, not the field: a BannerViewModel lands in
     * bannerInteractor, just as a Parser lands in parserInteractor below.
     */
    public static void setBannerViewModel(ApiClientImpl target, BannerViewModel value) {target.bannerInteractor = value;}
    public static void setClientInteractor(ApiClientImpl target, EventRelay value) {target.clientInteractor = value;}
    public static void setCredentialsInteractor(ApiClientImpl target, CredentialsHolder value) {target.credentialsInteractor = value;}
    public static void setImageRepositoryHolder(ApiClientImpl target, ImageRepositoryHolder value) {target.imageInteractor = value;}
    public static void setParser(ApiClientImpl target, Parser value) {target.parserInteractor = value;}
    public static void setProductRepositoryHolder(ApiClientImpl target, ProductRepositoryHolder value) {target.productInteractor = value;}
    public static void setProgressInteractor(ApiClientImpl target, ProgressUseCase value) {target.progressInteractor = value;}
    public static void setRadioProgressHolder(ApiClientImpl target, RadioProgressHolder value) {target.radioProgressInteractor = value;}
    public static void setRatingHolder(ApiClientImpl target, RatingHolder value) {target.ratingInteractor = value;}
    public static void setReleaseRepositoryHolder(ApiClientImpl target, ReleaseRepositoryHolder value) {target.releaseInteractor = value;}
    public static void setReportInteractor(ApiClientImpl target, ReportSubmitter value) {target.reportInteractor = value;}
    public static void setStreamInteractor(ApiClientImpl target, StreamRepositoryWrapper value) {target.streamInteractor = value;}
    public static void setTrackRepositoryHolder(ApiClientImpl target, TrackRepositoryHolder value) {target.trackInteractor = value;}
    public static void setUserSession(ApiClientImpl target, UserSession value) {target.userInteractor = value;}
}
