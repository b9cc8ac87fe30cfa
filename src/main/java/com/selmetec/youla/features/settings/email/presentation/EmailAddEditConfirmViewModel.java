/*
 * Drives the add, edit and confirm email screens from one ViewModel. It keeps the start data,
 * sends the email through the repository, and publishes edit, confirm and route states on three
 * size-one ReplaySubjects, so each subscriber gets only the latest state. start must run first
 * because most other calls read initData. Edit actions move the edit state through validation, a
 * loading state and success or error. Success opens the confirm flow, where the user can resend,
 * open a mail client or leave. Each user action also sends an analytics event, and the latest
 * states are saved to and restored from a Bundle.
 */
package com.selmetec.youla.features.settings.email.presentation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.EmailStat;
import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.email.EmailInitData;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.settings.email.data.EmailMapper;
import com.selmetec.youla.features.settings.email.data.EmailProductResponse;
import com.selmetec.youla.utils.YError;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class EmailAddEditConfirmViewModel extends ViewModel {
    @NonNull
    private final EmailStat emailStat;
    @NonNull
    private final EmailUserContract.Repository repository;
    @NonNull
    private final UserServiceProvider userServiceProvider;
    @NonNull
    private final SchedulersFactory schedulers;
    @NonNull
    private final EmailMapper mapper;
    @NonNull
    private final ResourceProvider resourceProvider;
    @NonNull
    private final EmailUserContract.EmailValidationStrategy validationStrategy;

    /**
     * The class simple name is used as a prefix so these keys differ from other keys stored in the
     * same Bundle.
     */
    private final static String initDataKey = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_init_data";
    private final static String editDataKey = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_edit_data";
    private final static String confirmDataKey = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_confirm_data";
    private final static String routeDataKey = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_route_data";
    private final static String updateUserKey = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_update_user";

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A replay size of one keeps only the last state. getValue reads the current state, and a view
     * that subscribes later, such as a recreated fragment, receives that state at once.
     */
    private final ReplaySubject<EmailUserContract.EditData> editDataSubject = ReplaySubject.createWithSize(1);
    private final ReplaySubject<EmailUserContract.ConfirmData> confirmDataSubject = ReplaySubject.createWithSize(1);
    private final ReplaySubject<EmailUserContract.RouteData> routeDataSubject = ReplaySubject.createWithSize(1);

    /**
     * Set by start or by restoreInstanceState. The analytics builders and most handlers read it,
     * so one of those two must run first.
     */
    private EmailInitData initData;
    /**
     * Becomes true after a successful submit or resend, or after a mail client is picked;
     * onBackPressed(true) then reloads the current user before leaving.
     */
    private boolean updateUserRequired;

    public EmailAddEditConfirmViewModel(
            @NonNull EmailMapper emailMapper,
            @NonNull EmailStat emailStat,
            @NonNull EmailUserContract.EmailValidationStrategy validationStrategy,
            @NonNull EmailUserContract.Repository repository,
            @NonNull ResourceProvider resourceProvider,
            @NonNull SchedulersFactory schedulers,
            @NonNull UserServiceProvider userServiceProvider
    ) {
        mapper = emailMapper;
        this.emailStat = emailStat;
        this.validationStrategy = validationStrategy;
        this.repository = repository;
        this.resourceProvider = resourceProvider;
        this.schedulers = schedulers;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * Route 102 is emitted before the first edit state. pushInitialEditState also sends the
     * edit-screen show event.
     */
    public void start(@NonNull EmailInitData data) {
        initData = data;
        routeDataSubject.onNext(new EmailUserContract.RouteData(102));
        pushInitialEditState();
    }

    Observable<EmailUserContract.RouteData> getRouteObservable() {
        return routeDataSubject;
    }

    Observable<EmailUserContract.ConfirmData> getConfirmObservable() {
        return confirmDataSubject;
    }

    Observable<EmailUserContract.EditData> getEditObservable() {
        return editDataSubject;
    }

    /**
     * Сохраняет состояние View-модели для восстановления после смерти Activity.
     * @param bundle группа ключ-значение для сохранения состояния.
     * */
    public void saveInstanceState(Bundle bundle) {
        // getValue is null for a subject that has not emitted yet, so that null is saved, and
        // restore skips it.
        bundle.putParcelable(initDataKey, initData);
        bundle.putParcelable(routeDataKey, routeDataSubject.getValue());
        bundle.putParcelable(editDataKey, editDataSubject.getValue());
        bundle.putParcelable(confirmDataKey, confirmDataSubject.getValue());
        bundle.putBoolean(updateUserKey, updateUserRequired);
    }

    /**
     * Восстанавливает состояние View-модели после смерти Activity.
     * @param bundle группа ключ-значение для восстановления состояния.
     * */
    public void restoreInstanceState(Bundle bundle) {
        // Each saved value is applied only while the live one is still empty, so a ViewModel that
        // outlived its Activity keeps its own newer state.
        EmailInitData savedInitData = bundle.getParcelable(initDataKey);
        if (savedInitData != null && initData == null) {
            initData = savedInitData;
        }

        EmailUserContract.RouteData prevRouteData = bundle.getParcelable(routeDataKey);
        if (prevRouteData != null && routeDataSubject.getValue() == null) {
            routeDataSubject.onNext(prevRouteData);
        }

        EmailUserContract.EditData prevEditData = bundle.getParcelable(editDataKey);
        if (prevEditData != null && editDataSubject.getValue() == null) {
            // No request survives a restore, so the loader state (7) is replaced by the editing state.
            if (prevEditData.getEditState() == 7) {
                prevEditData = EmailUserContract.EditData.mergeWith(
                        prevEditData, 0, prevEditData.getEnteredEmail(), getEmailKeyText(0));
            }
            editDataSubject.onNext(prevEditData);
        }

        EmailUserContract.ConfirmData prevConfirmData = bundle.getParcelable(confirmDataKey);
        if (prevConfirmData != null && confirmDataSubject.getValue() == null) {
            // Whatever confirm state was saved, the restored object is set directly to state 205
            // before it is emitted.
            prevConfirmData.state = 205;
            confirmDataSubject.onNext(prevConfirmData);
        }
        // Reads false when the key is absent.
        updateUserRequired = bundle.getBoolean(updateUserKey);
    }

    /**
     * The new edit state is chosen from the trimmed text. Empty text gives state 2 with no error.
     * Text equal to the start email while that email is validating rebuilds state 4 from the start
     * data. Any other text gives state 0, but only when the previous state is 1, 2, 3 or 4.
     */
    public void emailTextChanged(@Nullable String strEmail) {
        String text = normalizeEmail(strEmail);
        EmailUserContract.EditData previousEditData = editDataSubject.getValue();
        // Requires that an edit state has already been emitted, which start does.
        int previousState = previousEditData.getEditState();

        // TextUtils.isEmpty is true for both null and "", so null input and all-space input (which
        // trimming turns into "") both take this branch.
        if (TextUtils.isEmpty(text)) {
            EmailUserContract.EditData data = EmailUserContract.EditData.mergeWithStateEmailError
                    (previousEditData, 2, text, null);
            editDataSubject.onNext(data);
        } else if (initData.isValidating() && text.equals(initData.getEmail())) {
            EmailUserContract.EditData data = buildEditData(4, initData);
            editDataSubject.onNext(data);
        } else if (!isIgnoredEditState(previousState)) {
            EmailUserContract.EditData data = EmailUserContract.EditData.mergeWith(
                    previousEditData, 0, text, getEmailKeyText(0));

             editDataSubject.onNext(data);
        }
    }

    public void onCancelChooserDialog() {
        JSONObject newAnalyticsData = newAnalyticsBuilder()
                .append("button", "click_cancel")
                .build();
        emailStat.confirmEmailClick(newAnalyticsData);
    }

    /**
     * The start state is 3 when the email is confirmed, else 4 while it is validating, else 0. For
     * example, an unconfirmed, validating email gives 4.
     */
    private void pushInitialEditState() {
        onEditMailOpen();
        boolean editable = initData.isConfirmed();
        String email = initData.getEmail();
        boolean isValidating = initData.isValidating();

        EmailUserContract.EditData editData = buildEditData((
                editable ? 3 :
                        (isValidating ? 4 : 0)),
                initData);

        editDataSubject.onNext(editData);

        // An empty start email goes through emailTextChanged, which replaces the state just
        // emitted with state 2.
        if (TextUtils.isEmpty(email)) {
            emailTextChanged(email);
        }
    }

    /**
     * Returns true for every state other than 1, 2, 3 and 4, for example 0 or 7.
     */
    private boolean isIgnoredEditState(int prevState) {
        return
                prevState != 1 &&
                        prevState != 4 &&
                        prevState != 2 &&
                        prevState != 3;
    }


    @Nullable
    private String normalizeEmail(@Nullable String email) {
        // Only trims surrounding whitespace; null stays null and letter case is kept.
        return email == null ? null : email.trim();
    }

    /**
     * Without postConfirm it routes back to 102, the route that start emits. With postConfirm it
     * logs the close event, then either routes to 106 at once or first refreshes the current user
     * when updateUserRequired is set.
     */
    public void onBackPressed(boolean postConfirm) {
        if (!postConfirm) {
            routeDataSubject.onNext(new EmailUserContract.RouteData(102));
        } else {
            JSONObject analyticsData = new JsonBuilder()
                    .append("email_status", initData.getInitialEmailAnalyticsStatus())
                    .append("source_screen", EmailStat.getSourceScreen(initData.getScreenSource()))
                    .build();
            emailStat.editEmailClose(analyticsData);
            if (updateUserRequired) {
                // The edit state is captured before the request, so it can be put back after the
                // temporary state 7 on both success and error.
                final EmailUserContract.EditData lastEditData = editDataSubject.getValue();
                Disposable fetchUserDisposable = userServiceProvider.updateCurrentUser()
                        .subscribeOn(schedulers.getWork())
                        .observeOn(schedulers.getMain())
                        .doOnSubscribe(disposable -> onUpdateUserStarted(lastEditData, disposable))
                        .subscribe(user -> onUpdateUserSuccess(lastEditData, user),
                                throwable -> onUpdateUserError(lastEditData, throwable));
                // Kept in disposables so onCleared disposes the refresh if it is still running.
                disposables.add(fetchUserDisposable);
            } else {
                routeDataSubject.onNext(new EmailUserContract.RouteData(106));
            }
        }
    }

    // region Поведение при редактировании
    private void onUpdateUserStarted(EmailUserContract.EditData lastEditData, Disposable disposable) throws Exception {
        // Runs from doOnSubscribe, so state 7 is emitted as soon as the refresh chain is
        // subscribed, keeping the entered email.
        editDataSubject.onNext(EmailUserContract.EditData.mergeWith(lastEditData, 7, lastEditData.getEnteredEmail()));
    }

    private void onUpdateUserSuccess(EmailUserContract.EditData lastEditData, UserEntity user) throws Exception {
        // Success and error both restore the captured edit state; only the route differs, 106
        // after success and 105 after error.
        editDataSubject.onNext(lastEditData);
        routeDataSubject.onNext(new EmailUserContract.RouteData(106));
    }

    private void onUpdateUserError(EmailUserContract.EditData lastEditData, Throwable throwable) throws Exception {
        editDataSubject.onNext(lastEditData);
        routeDataSubject.onNext(new EmailUserContract.RouteData(105));
    }


    /**
     * Maps each client to its label string, collects the labels into one list on the work
     * scheduler, and logs the list as the confirm-show event on the main scheduler.
     */
    public void onConfirmOpen(@NonNull List<ChooserItem> emailClients) {
        Disposable logDisposable = Observable.fromIterable(emailClients)
                .map(ChooserItem::getText)
                .map(CharSequence::toString)
                .toList()
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::logEmailApps);

        disposables.add(logDisposable);
    }

    private void logEmailApps(List<String> apps) throws Exception {
        JSONObject analyticsData = newAnalyticsBuilder()
                .append("email_apps", apps)
                .build();

        emailStat.confirmEmailShow(analyticsData);
    }

    public void onEditMailOpen() {
        JSONObject analyticsData = newAnalyticsBuilder()
                .append("email_status", initData.getInitialEmailAnalyticsStatus())
                .build();

        emailStat.editEmailShow(analyticsData);
    }

    /**
     * Confirm and send-again on the edit screen differ only in their analytics event. Both log the
     * email status and source screen from the start data, then call submitEmail.
     */
    public void confirmEmailOnEdit(@Nullable String text) {
        JSONObject analyticsData = new JsonBuilder()
                .append("email_status", EmailStat.getEmailStatus(initData.getEmail(), initData.isConfirmed()))
                .append("source_screen", EmailStat.getSourceScreen(initData.getScreenSource()))
                .build();

        emailStat.editEmailConfirmClick(analyticsData);
        submitEmail(text);
    }

    public void sendEmailAgainOnEdit(@Nullable String text) {
        JSONObject analyticsData = new JsonBuilder()
                .append("email_status", EmailStat.getEmailStatus(initData.getEmail(), initData.isConfirmed()))
                .append("source_screen", EmailStat.getSourceScreen(initData.getScreenSource()))
                .build();

        emailStat.editEmailSendAgainClick(analyticsData);
        submitEmail(text);
    }

    private void onSubmitStarted(EmailUserContract.EditData originEditData, Disposable disposable) throws Exception {
        // While the submit runs, state 7 replaces the current state and clears its error.
        EmailUserContract.EditData nextEditData = EmailUserContract.EditData.mergeWithStateEmailError(
                originEditData, 7, originEditData.getEnteredEmail(), null);

        editDataSubject.onNext(nextEditData);
    }

    private void onSubmitSuccess(EmailUserContract.EditData originEditData, String email, EmailProductResponse emailProductResponse) throws Exception {
        // Marks the user for refresh, restores the pre-submit edit state, routes to 103, logs the
        // client list, then emits confirm state 205. That state carries the response's clients and
        // success text, and a description that depends on whether the bonus was acquired or the
        // email confirmed.
        updateUserRequired = true;
        editDataSubject.onNext(originEditData);
        routeDataSubject.onNext(new EmailUserContract.RouteData(103));
        onConfirmOpen(emailProductResponse.getApplications());
        confirmDataSubject.onNext(new EmailUserContract.ConfirmData(205, email,
                buildConfirmText(initData.isBonusAcquired(), initData.isConfirmed()),
                emailProductResponse.getApplications(),
                null,
                emailProductResponse.getSuccessText()));
    }

    private void onSubmitError(EmailUserContract.EditData originEditData, Throwable throwable) throws Exception {
        YError error = YError.fromThrowable(throwable, throwable.getMessage());
        int state = 8;
        // An HTTP 400 becomes state 1 plus a popup-error event, the same state a local validation
        // failure uses. Any other error code gives state 8.
        if (error.getHttpErrorCode() == 400) {
            state = 1;
            reportPopupError();
        }

        EmailUserContract.EditData nextEditData = EmailUserContract.EditData.mergeWithStateEmailError(
                originEditData, state, originEditData.getEnteredEmail(), error);

        editDataSubject.onNext(nextEditData);
    }

    /**
     * Trims the text and merges it into the current edit data. Null, empty or invalid text reports
     * state 1 with the validation error and sends no request; valid text is sent through
     * submitMail.
     */
    private void submitEmail(@Nullable String email) {
        final String normalEmail = normalizeEmail(email);
        // This merged state is the base for every later state of this submit, and on success it is
        // emitted again unchanged.
        final EmailUserContract.EditData originEditData = EmailUserContract.EditData.mergeWith(editDataSubject.getValue(), normalEmail);
        if (normalEmail == null
                || validationStrategy.isEmpty(normalEmail)
                || !validationStrategy.isValid(normalEmail)) {
            reportPopupError();
            YError error = validationStrategy.getError(normalEmail);
            EmailUserContract.EditData nextEditData = EmailUserContract.EditData.mergeWithStateEmailError(
                    originEditData, 1, originEditData.getEnteredEmail(), error);

            editDataSubject.onNext(nextEditData);
        } else {
            Disposable requestDisposable = submitMail(normalEmail)
                    .doOnSubscribe(disposable -> onSubmitStarted(originEditData, disposable))
                    .subscribe(response -> onSubmitSuccess(originEditData, normalEmail, response),
                            throwable -> onSubmitError(originEditData, throwable));
            disposables.add(requestDisposable);
        }
    }

    /**
     * Called both from the chooser sheet and for state 209 in the fragment; it logs the client
     * label with the click_app button.
     */
    public void onPostClientClicked(ChooserItem postClientItem) {
        JSONObject analyticsData = newAnalyticsBuilder().
                append("email_app", postClientItem.getText().toString())
                .append("button", "click_app")
                .build();

        emailStat.confirmEmailClick(analyticsData);
        // после перехода в почтовый клиент при выходе нужно обновить данные пользователя
        updateUserRequired = true;
    }

    private void reportPopupError() {
        JSONObject analyticsData = newAnalyticsBuilder().build();
        emailStat.popupError(analyticsData);
    }

    // endregion Поведение при редактировании

    public void sendEmailAgain(@Nullable String strEmail) {
        // Only null is skipped here; unlike submitEmail, no validation runs before the request.
        String email = normalizeEmail(strEmail);
        if (email != null) {
            JSONObject analyticsData = newAnalyticsBuilder()
                    .append("button", "send_again")
                    .build();

            emailStat.confirmEmailClick(analyticsData);
            // Captured before the request, so the loading, success and error states are all built
            // from the confirm state as it was at the click.
            final EmailUserContract.ConfirmData originConfirmData = confirmDataSubject.getValue();
            Disposable requestDisposable = submitMail(email)
                    .doOnSubscribe(disposable -> showSendingState(originConfirmData, disposable))
                    .subscribe(response -> onSendEmailSuccess(originConfirmData, response),
                            throwable -> onSendEmailError(originConfirmData, throwable));
            disposables.add(requestDisposable);
        }
    }

    /**
     * Открывает почтовый клиент сразу или предлагает выбрать его из списка.
     * */
    public void checkEmail() {
        JSONObject analyticsData = newAnalyticsBuilder()
                .append("button", "check_email")
                .build();

        emailStat.confirmEmailClick(analyticsData);

        // Needs an existing confirm state, which a successful submit emits.
        handleCheckEmailResult(confirmDataSubject.getValue());
    }

    /**
     * Окончательно ответ на клик "ОК" пользователя.
     * */
    public void okGotIt() {
        JSONObject analyticsData = newAnalyticsBuilder()
                .append("button", "click_ok")
                .build();

        emailStat.confirmEmailClick(analyticsData);
        // Leaves with route 105, the same route used when the user refresh fails.
        routeDataSubject.onNext(new EmailUserContract.RouteData(105));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every tracked request, so no callback emits after the ViewModel is
        // cleared.
        disposables.clear();
    }

    /**
     * Показывает состояние повторной отправки письма.
     * */
    private void showSendingState(EmailUserContract.ConfirmData originConfirmData, Disposable disposable) throws Exception {
        // State 207 is the one the fragment shows with a full-screen loader.
        confirmDataSubject.onNext(EmailUserContract.ConfirmData.mergeWith(originConfirmData, 207, null));
    }

    private void onSendEmailSuccess(EmailUserContract.ConfirmData originConfirmData, EmailProductResponse emailProductResponse) throws Exception {
        updateUserRequired = true;
        // State 210 carries the client list and the success text from the new response.
        confirmDataSubject.onNext(EmailUserContract.ConfirmData.mergeWith(
                originConfirmData,
                210,
                emailProductResponse.getApplications(),
                emailProductResponse.getSuccessText()));
    }

    private void onSendEmailError(EmailUserContract.ConfirmData originConfirmData, Throwable throwable) throws Exception {
        YError error = YError.fromThrowable(throwable, throwable.getMessage());
        // The error state 208 is followed at once by state 205 built from the same origin. The
        // replayed latest value is therefore 205, and a view that subscribes again does not see
        // the error a second time.
        confirmDataSubject.onNext(EmailUserContract.ConfirmData.mergeWith(originConfirmData, 208, error));
        confirmDataSubject.onNext(EmailUserContract.ConfirmData.mergeWith(originConfirmData, 205, null));
    }

    /**
     * Picks the next confirm state from the client list. Exactly one client gives 209. Otherwise
     * the first preferred client gives 209 with a one-item list. Otherwise more than one client
     * gives 206, and an empty list gives 205. Example: three clients with the second one preferred
     * gives 209 holding only the second.
     */
    private void handleCheckEmailResult(@NonNull EmailUserContract.ConfirmData lastConfirmData) {
        if (lastConfirmData.getItems().size() == 1) {
            EmailUserContract.ConfirmData nextConfirmData = EmailUserContract.ConfirmData.mergeWith(
                    lastConfirmData, 209, null);
            confirmDataSubject.onNext(nextConfirmData);
        } else {
            ChooserItem itemWithPreferred = findPreferredItem(lastConfirmData.getItems());
            if (itemWithPreferred != null) {
                EmailUserContract.ConfirmData nextConfirmData = EmailUserContract.ConfirmData.mergeWith(
                        lastConfirmData, 209, null, Collections.singletonList(itemWithPreferred));
                confirmDataSubject.onNext(nextConfirmData);
            } else if (lastConfirmData.getItems().size() > 1) {
                EmailUserContract.ConfirmData nextConfirmData = EmailUserContract.ConfirmData.mergeWith(
                        lastConfirmData, 206, null);
                confirmDataSubject.onNext(nextConfirmData);
            } else {
                EmailUserContract.ConfirmData nextConfirmData = EmailUserContract.ConfirmData.mergeWith(
                        lastConfirmData, 205, null);
                confirmDataSubject.onNext(nextConfirmData);
            }
        }
    }

    /**
     * Every analytics payload from this builder begins with source_screen taken from the start
     * data.
     */
    private JsonBuilder newAnalyticsBuilder() {
        return new JsonBuilder()
                .append("source_screen", EmailStat.getSourceScreen(initData.getScreenSource()));
    }

    /**
     * True for every screen source except 313.
     */
    private boolean isRegularScreenSource() {
        return !(initData.getScreenSource() == 313);
    }

    private String buildTitle(@NonNull EmailInitData initData) {
        // A confirmed email gets email_title_simple. Otherwise an empty email gets
        // email_title_enter_mail, and a present one gets email_title_confirm_email.
        return initData.isConfirmed()
                ? resourceProvider.getString(R.string.email_title_simple)
                : (TextUtils.isEmpty(initData.getEmail()) ?
                resourceProvider.getString(R.string.email_title_enter_mail) :
                resourceProvider.getString(R.string.email_title_confirm_email));
    }

    private String buildConfirmText(boolean acquired, boolean isConfirmed) {
        // Either flag selects the plain confirm text; the bonus variant is used only when neither
        // flag is set.
        return (acquired || isConfirmed) ?
                initData.getEmailText().getConfirmText() :
                initData.getEmailText().getConfirmBonusText();
    }

    /**
     * Builds a new edit state from the start data with no error; the flag before the error comes
     * from isRegularScreenSource.
     */
    @NonNull
    private EmailUserContract.EditData buildEditData(int editState, @NonNull EmailInitData initData) {
        return new EmailUserContract.EditData(editState,
                buildTitle(initData),
                getEmailKeyText(editState),
                initData.getEmail(),
                initData.isBonusAcquired(),
                buildMailText(initData),
                isRegularScreenSource(),
                null);
    }

    /**
     * Returns the same email_key string for every state.
     */
    private String getEmailKeyText(int editState) {
        return resourceProvider.getString(R.string.email_key);
    }

    @NonNull
    private String buildMailText(@NonNull EmailInitData initData) {
        // Validating comes first: the not-verified text is used even when the email is confirmed
        // or the bonus has been acquired.
        if (initData.isValidating()) {
            return initData.getEmailText().getMailNotVerified();
        } else {
            return (initData.isConfirmed() || initData.isBonusAcquired())
                    ? initData.getEmailText().getMailText()
                    : initData.getEmailText().getMailBonusText();
        }
    }

    /**
     * Returns the first non-null preferred item in iteration order, or null when the collection is
     * empty or has no preferred item.
     */
    @Nullable
    private ChooserItem findPreferredItem(Collection<ChooserItem> items) {
        for (ChooserItem item : items) {
            if (item != null && item.isPreferred()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sends the user id from the start data with the address, maps the result with the mapper,
     * runs on the work scheduler and delivers on the main one, so every state callback of the
     * callers runs on main.
     */
    private Single<EmailProductResponse> submitMail(@NonNull String userEmail) {
        return repository.getSubmitMail(initData.getUserId(), userEmail)
                .map(mapper)
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain());
    }
}
