/*
 * Runs a two-step email flow: entering or editing an address, then confirming it through a mail
 * app. Every user action is reported to analytics. State reaches the screen through three size-one
 * ReplaySubjects holding edit data, confirm data and route codes, so a late subscriber gets only
 * the newest value and saveInstanceState can read it back. start must run, or restoreInstanceState
 * must supply initData, before most other public methods, because they read initData. Requests go
 * through the repository, are mapped to an EmailProductResponse and composed with
 * SchedulersTransformer.single2(). Their subscriptions sit in one CompositeDisposable that
 * onCleared clears.
 */
package com.selmetec.youla.activities.email;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersTransformer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Общий ViewModel с логикой добавления, редактирования и подтверждения e-mail адреса пользователя
 */
@SuppressWarnings({"CheckResult", "WeakerAccess", "SameParameterValue"})
public class EmailAddEditConfirmViewModel extends ViewModel {
    // Each key is prefixed with the class simple name to keep these entries apart from others in
    // the same Bundle.
    private static final String EXTRA_INIT_DATA = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_init_data";
    private static final String EXTRA_EDIT_DATA = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_edit_data";
    private static final String EXTRA_CONFIRM_DATA = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_confirm_data";
    private static final String EXTRA_ROUTE_DATA = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_route_data";
    private static final String EXTRA_UPDATE_USER = EmailAddEditConfirmViewModel.class.getSimpleName() + "_ext_update_user";

    // Set by start, or by restoreInstanceState only while still null; it is read by nearly every
    // handler.
    private EmailUserContract.InitData initData;

    @SuppressWarnings("FieldMayBeFinal")
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    // With size 1, only the newest EditData is replayed, and getValue returns it, or null before
    // the first emission; the two subjects below behave the same way.
    @SuppressWarnings("FieldMayBeFinal")
    private ReplaySubject<EmailUserContract.EditData> editDataReplaySubject = ReplaySubject.createWithSize(1);

    @SuppressWarnings("FieldMayBeFinal")
    private ReplaySubject<EmailUserContract.ConfirmData> confirmationDataReplaySubject = ReplaySubject.createWithSize(1);

    @SuppressWarnings("FieldMayBeFinal")
    private ReplaySubject<EmailUserContract.RouteData> routeDataReplaySubject = ReplaySubject.createWithSize(1);

    private ResourceProvider resourceProvider;
    private EmailUserContract.Repository repository;
    private EmailUserContract.EmailValidationStrategy validationStrategy;
    private final EmailMapper mapper;
    private AnalyticsManager.EmailStat statistics;
    // Only handlers set this to true, after a successful submit or resend or a mail app pick;
    // restoreInstanceState overwrites it with the saved value, and onBackPressed reads it to
    // decide whether to refresh the user.
    private boolean shouldUpdateUser;
    private UserService userService;

    public EmailAddEditConfirmViewModel(ResourceProvider resourceProvider,
                                        EmailUserContract.Repository repository,
                                        EmailUserContract.EmailValidationStrategy validationStrategy,
                                        EmailMapper mapper,
                                        AnalyticsManager.EmailStat statistics,
                                        UserService userService) {
        this.resourceProvider = resourceProvider;
        this.repository = repository;
        this.validationStrategy = validationStrategy;
        this.mapper = mapper;
        this.statistics = statistics;
        this.userService = userService;
    }

    // Returned typed as Observable so callers in the package subscribe to the subject rather than
    // push into it.
    Observable<EmailUserContract.EditData> editDataObservable() {
        return editDataReplaySubject;
    }


    Observable<EmailUserContract.ConfirmData> confirmDataObservable() {
        return confirmationDataReplaySubject;
    }


    Observable<EmailUserContract.RouteData> routeDataObservable() {
        return routeDataReplaySubject;
    }

    // initData is stored first because startDefault and the analytics it triggers read it; route
    // 102 is pushed before the first EditData.
    public void start(@NonNull EmailUserContract.InitData initData) {
        this.initData = initData;
        routeDataReplaySubject.onNext(new EmailUserContract.RouteData(102));
        startDefault();
    }

    // Each subject contributes its latest value, or null if it has not emitted yet.
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelable(EXTRA_INIT_DATA, initData);
        bundle.putParcelable(EXTRA_ROUTE_DATA, routeDataReplaySubject.getValue());
        bundle.putParcelable(EXTRA_EDIT_DATA, editDataReplaySubject.getValue());
        bundle.putParcelable(EXTRA_CONFIRM_DATA, confirmationDataReplaySubject.getValue());
        bundle.putBoolean(EXTRA_UPDATE_USER, shouldUpdateUser);
    }

    // Each saved value is applied only when the field or subject is still empty, so live state in
    // this instance is never overwritten and the Bundle fills in gaps only.
    public void restoreInstanceState(Bundle savedInstanceState) {
        EmailUserContract.InitData initDataFromBundle = savedInstanceState.getParcelable(EXTRA_INIT_DATA);
        if (initDataFromBundle != null && this.initData == null) {
            this.initData = initDataFromBundle;
        }

        EmailUserContract.RouteData routeData = savedInstanceState.getParcelable(EXTRA_ROUTE_DATA);
        if (routeData != null && routeDataReplaySubject.getValue() == null) {
            routeDataReplaySubject.onNext(routeData);
        }

        EmailUserContract.EditData editData = savedInstanceState.getParcelable(EXTRA_EDIT_DATA);
        if (editData != null && editDataReplaySubject.getValue() == null) {
            editDataReplaySubject.onNext(editData);
        }

        EmailUserContract.ConfirmData confirmData = savedInstanceState.getParcelable(EXTRA_CONFIRM_DATA);
        if (confirmData != null && confirmationDataReplaySubject.getValue() == null) {
            // Whatever state was saved is replaced by 205 before replay, so a state set while a
            // request was in flight, such as 207 from sendEmailAgain's doOnSubscribe, does not
            // come back, since that request's subscription is not restored.
            confirmData.confirmState = 205;
            confirmationDataReplaySubject.onNext(confirmData);
        }

        // Unlike the values above, this is read unconditionally; a Bundle without the key yields
        // false.
        this.shouldUpdateUser = savedInstanceState.getBoolean(EXTRA_UPDATE_USER);
    }

    public void onEditMailOpen() {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("email_status", initData.getInitialEmailAnalyticsStatus());

        JSONObject statObject = jsonBuilder.build();

        statistics.editEmailShow(statObject);
    }

    public void onCancelChooserDialog() {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("button", "click_cancel");

        JSONObject statObject = jsonBuilder
                .build();
        statistics.confirmEmailClick(statObject);
    }

    // Maps each offered app to its label string, collects them into one list and sends that list
    // as email_apps when the Single completes; an empty app list still sends the event with an
    // empty list.
    public void onConfirmOpen(List<ChooserItem> applications) {
        Disposable disposable = Observable.fromIterable(applications)
                .map(ChooserItem::getText)
                .map(CharSequence::toString)
                .toList()
                .compose(SchedulersTransformer.single2())
                .subscribe(appList -> {
                    JSONObject statObject = getJsonBuilderWithSource()
                            .append("email_apps", appList)
                            .build();
                    statistics.confirmEmailShow(statObject);
                });

        // Held in compositeDisposable so onCleared cancels the report if the ViewModel goes away
        // first.
        compositeDisposable.add(disposable);
    }

    /**
     * При изменении текста — смена состояния на редактирование
     *
     * @param text изменяемый текст
     */

    public void emailTextChanged(String text) {
        // Requires an EditData to have been emitted already by start or restore, since getValue
        // returns null before that.
        EmailUserContract.EditData editData = editDataReplaySubject.getValue();
        int currentState = editData.getEditState();

        // Empty or null text is checked first, so clearing the field yields state 2 even when the
        // screen was in state 3 or 4.
        if (TextUtils.isEmpty(text)) {
            EmailUserContract.EditData data = EmailUserContract.EditData
                    .mergeWithStateEmailError(editData, 2, text, null);
            editDataReplaySubject.onNext(data);
        } else if (initData.isValidating() && text.equals(initData.getEmail())) {
            EmailUserContract.EditData newData = getEditDataForInitState(4, initData);
            editDataReplaySubject.onNext(newData);
        } else if (notChangeStateAfterEdit(currentState)) {
            //не меняем состояния экрана, если текущее совпалает с теми, которые ставятся после сабмита
            return;
        } else {
            // Example: after a rejected address leaves state 1, typing "a@b" emits state 0 with
            // text "a@b"; with a current state of 0 or 8, the branch above returns without
            // emitting anything.
            EmailUserContract.EditData data = EmailUserContract.EditData
                    .mergeWith(editData, 0, text, getEmailLeft(0));
            editDataReplaySubject.onNext(data);
        }
    }

    // Identical to confirmEmailOnEdit except for the analytics event; both log a status derived
    // from the initial email and confirmation flag, then submit the typed text.
    public void sendEmailAgainOnEdit(String text) {
        JsonBuilder builder = new JsonBuilder();
        builder.append("email_status", AnalyticsManager.EmailStat.getEmailStatus(initData.getEmail(), initData.isConfirmed()));
        builder.append("source_screen", AnalyticsManager.EmailStat.getSourceScreen(initData.getScreenSource()));
        JSONObject statObject = builder.build();
        statistics.editEmailSendAgainClick(statObject);
        submitEmail(text);
    }

    public void confirmEmailOnEdit(String text) {
        JsonBuilder builder = new JsonBuilder();
        builder.append("email_status", AnalyticsManager.EmailStat.getEmailStatus(initData.getEmail(), initData.isConfirmed()));
        builder.append("source_screen", AnalyticsManager.EmailStat.getSourceScreen(initData.getScreenSource()));
        JSONObject statObject = builder.build();

        statistics.editEmailConfirmClick(statObject);
        submitEmail(text);
    }

    private void submitEmail(String email) {
        // The typed email is merged into the current EditData first, so every later emission,
        // including the success one, carries what the user entered.
        EmailUserContract.EditData editData = EmailUserContract.EditData.mergeWith(editDataReplaySubject.getValue(), email);

        // Input that is null, empty or invalid never reaches the repository; it logs popupError
        // and emits state 1 with the validation strategy's error.
        if (email == null
                || validationStrategy.isEmpty(email)
                || !validationStrategy.isValid(email)) {

            logErrorShow();

            YError yError = validationStrategy.getError(email);
            EmailUserContract.EditData data = EmailUserContract.EditData.mergeWithStateEmailError(editData,
                    0x01,
                    editData.getEnteredEmail(),
                    yError);
            editDataReplaySubject.onNext(data);
        } else {
            Disposable disposable = getSubmitEmail(email)
                    .doOnSubscribe(data -> {
                        // State 7 is pushed when the request is subscribed, before any result
                        // arrives.
                        EmailUserContract.EditData eData = EmailUserContract.EditData.mergeWithStateEmailError(editData, 7, editData.getEnteredEmail(), null);
                        editDataReplaySubject.onNext(eData);
                    })
                    .subscribe(response -> {
                        // при подаче нового e-mail всегда обновляем текущего юзера

                        setUpdateUser(true);

                        // On success, the pre-request EditData is pushed again, which replaces
                        // state 7, and then route 103 follows; onConfirmOpen starts its report
                        // before the state-205 ConfirmData with the returned apps and success text
                        // is emitted.
                        editDataReplaySubject.onNext(editData);
                        routeDataReplaySubject.onNext(new EmailUserContract.RouteData(103));

                        onConfirmOpen(response.getApplications());
                        confirmationDataReplaySubject.onNext(new EmailUserContract.ConfirmData(
                                205,
                                email,
                                getConfirmDesc(initData.isBonusAcquired(), initData.isConfirmed()),
                                response.getApplications(),
                                null,
                                response.getSuccessText()
                        ));
                    }, e -> {
                        YError yError = YError.fromThrowable(e, e.getMessage());
                        int state;
                        // Only HTTP 400 gives state 1 and the popupError log; every other failure
                        // gives state 8 without that log, and both keep the typed email and carry
                        // the error.
                        if (yError.getHttpErrorCode() == 400) {
                            //ошибка в самом адресе
                            state = 1;
                        } else {
                            //ошибка с сервером или проблемы с интернетом
                            state = 8;
                        }
                        if (state == 1) {
                            logErrorShow();
                        }

                        EmailUserContract.EditData data = EmailUserContract.EditData
                                .mergeWithStateEmailError(editData, state, editData.getEnteredEmail(), yError);
                        editDataReplaySubject.onNext(data);
                    });
            compositeDisposable.add(disposable);
        }

    }

    public void sendEmailAgain(String enteredEmail) {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("button", "send_again");

        JSONObject statObject = jsonBuilder
                .build();
        statistics.confirmEmailClick(statObject);

        // ConfirmData is captured once, so every later state is merged from this snapshot and not
        // from the intermediate 207 or 208 values.
        EmailUserContract.ConfirmData oldConfirmData = confirmationDataReplaySubject.getValue();
        Disposable disposable = getSubmitEmail(enteredEmail)
                .doOnSubscribe(data -> confirmationDataReplaySubject.onNext(EmailUserContract.ConfirmData
                        .mergeWith(oldConfirmData, 207, null)))
                .subscribe(response -> {
                            // при повторном отправке сообщения всегда обновляем текущего юзера

                            setUpdateUser(true);

                            // On success, state 210 replaces the old app list and success text
                            // with those from the new response.
                            confirmationDataReplaySubject.onNext(EmailUserContract.ConfirmData
                                    .mergeWith(oldConfirmData, 210, response.getApplications(), response.getSuccessText()));
                        },
                        e -> {
                            YError yError = YError.fromThrowable(e, e.getMessage());
                            // Failure emits 208 carrying the error and then at once 205 without
                            // it; because the subject keeps one value, a subscriber attached
                            // afterwards sees only the 205.
                            confirmationDataReplaySubject.onNext(EmailUserContract.ConfirmData
                                    .mergeWith(oldConfirmData, 208, yError));
                            //затем вернем в исходное состояние
                            confirmationDataReplaySubject.onNext(EmailUserContract.ConfirmData
                                    .mergeWith(oldConfirmData, 205, null));
                        });

        compositeDisposable.add(disposable);
    }

    // A false changeModel only pushes route 102. A true value logs editEmailClose and ends in
    // route 106, unless an earlier submit, resend or app pick requires refreshing the user first.
    public void onBackPressed(boolean changeModel) {
        if (!changeModel) {
            //вышли с окна подтверждения — возвращаемся к редактированию
            routeDataReplaySubject.onNext(new EmailUserContract.RouteData(102));

        } else {
            //нажали back на окне добавления и редактирования
            JsonBuilder builder = new JsonBuilder();
            builder.append("email_status", initData.getInitialEmailAnalyticsStatus());
            builder.append("source_screen", AnalyticsManager.EmailStat.getSourceScreen(initData.getScreenSource()));

            JSONObject statObject = builder.build();
            statistics.editEmailClose(statObject);

            if (shouldUpdateUser()) {
                //перед закрытием обновляем текущего пользователя, пока показан спиннер

                EmailUserContract.EditData editData = editDataReplaySubject.getValue();

                // While updateCurrentUser runs, EditData shows state 7 and is then restored to the
                // snapshot taken above; success routes to 106, and failure routes to 105.
                Disposable disposable = userService.updateCurrentUser()
                        .compose(SchedulersTransformer.single2())
                        .doOnSubscribe(data -> editDataReplaySubject
                                .onNext(EmailUserContract.EditData.mergeWith(editData, 7, editData.getEnteredEmail())))
                        .subscribe(data -> {
                            editDataReplaySubject.onNext(editData);
                            routeDataReplaySubject.onNext(new EmailUserContract.RouteData(106));
                        }, throwable -> {
                            editDataReplaySubject.onNext(editData);
                            routeDataReplaySubject.onNext(new EmailUserContract.RouteData(105));
                        });

                compositeDisposable.add(disposable);
            } else {
                routeDataReplaySubject.onNext(new EmailUserContract.RouteData(106));
            }
        }
    }

    public void onPostClientClicked(ChooserItem chooserItem) {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("email_app", chooserItem.getText().toString());
        jsonBuilder.append("button", "click_app");

        JSONObject statObject = jsonBuilder
                .build();
        statistics.confirmEmailClick(statObject);

        // Picking an app marks the user for a refresh, so a later back press from the edit screen
        // reloads the user before closing.
        setUpdateUser(true);
    }

    public void okGotIt() {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("button", "click_ok");

        JSONObject statObject = jsonBuilder
                .build();
        statistics.confirmEmailClick(statObject);

        // Routes to 105 directly, without the user refresh that onBackPressed may do.
        routeDataReplaySubject.onNext(new EmailUserContract.RouteData(105));
    }

    public void checkEmail() {
        JsonBuilder jsonBuilder = getJsonBuilderWithSource();
        jsonBuilder.append("button", "check_email");

        JSONObject statObject = jsonBuilder
                .build();
        statistics.confirmEmailClick(statObject);

        // Assumes a ConfirmData was emitted earlier by a successful submit or a restore, since
        // getValue would otherwise return null.
        EmailUserContract.ConfirmData oldConfirmData = confirmationDataReplaySubject.getValue();
        //check email and chooser
        chooserOrSingle(oldConfirmData);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing in-flight requests stops their callbacks from pushing into the subjects after
        // the ViewModel is cleared.
        compositeDisposable.clear();
    }

    private boolean displayBack() {
        // The back control is shown for every screen source except 313.
        return !(initData.getScreenSource() == 313);
    }

    private void logErrorShow() {
        JSONObject statObject = getJsonBuilderWithSource()
                .build();
        statistics.popupError(statObject);
    }

    private void startDefault() {
        onEditMailOpen();
        // The starting state is chosen by priority: confirmed gives 3, otherwise validating gives
        // 4, otherwise 0; for example, confirmed and validating both true yield 3.
        int screenEvent = 0;
        boolean isConfirmed = initData.isConfirmed();
        String email = initData.getEmail();
        boolean isValidating = initData.isValidating();

        if (isConfirmed) {
            screenEvent = 3;
        } else if (isValidating) {
            screenEvent = 4;
        }

        EmailUserContract.EditData editData = getEditDataForInitState(screenEvent, initData);
        editDataReplaySubject.onNext(editData);

        // With no initial email, emailTextChanged runs at once with that empty value and replaces
        // the data just emitted with state 2.
        if (TextUtils.isEmpty(email)) {
            // чтобы выключить кнпоку и захода вполе ввода
            emailTextChanged(email);
        }
    }

    private EmailUserContract.EditData getEditDataForInitState(int screenEvent,
                                                               EmailUserContract.InitData initData) {
        // The error is always null in the initial state, and the back flag comes from the screen
        // source.
        return new EmailUserContract.EditData
                (screenEvent,
                        getAppTitle(initData),
                        getEmailLeft(screenEvent),
                        initData.getEmail(),
                        initData.isBonusAcquired(),
                        getInitDescriptionText(initData),
                        displayBack(),
                        null);
    }

    private String getAppTitle(EmailUserContract.InitData initData) {
        // Confirmed takes priority over everything; otherwise an empty email picks the enter-email
        // title, and any other email picks the confirm-email title.
        return initData.isConfirmed() ? resourceProvider.getString(R.string.email_title_simple) :
                TextUtils.isEmpty(initData.getEmail()) ?
                        resourceProvider.getString(R.string.email_title_enter_mail) :
                        resourceProvider.getString(R.string.email_title_confirm_email);
    }

    private String getInitDescriptionText(EmailUserContract.InitData data) {
        // Validating takes priority; next, a user neither confirmed nor holding the bonus gets the
        // bonus text, and every remaining case gets the plain mail text.
        return (data.isValidating() ? data.getEmailText().getMailNotVerified() :
                (!data.isConfirmed() && !data.isBonusAcquired()) ? data.getEmailText().getMailBonusText() :
                        data.getEmailText().getMailText());
    }

    private String getEmailLeft(int state) {
        return resourceProvider.getString(R.string.email_key);
    }

    private String getConfirmDesc(boolean isBonus, boolean isConfirmed) {
        // A confirmed user is treated as one who already has the bonus: isBonus false with
        // isConfirmed true selects getConfirmText, and only both false selects
        // getConfirmBonusText.
        isBonus = isBonus || isConfirmed;
        return isBonus ? initData.getEmailText().getConfirmText() :
                initData.getEmailText().getConfirmBonusText();
    }

    private Single<EmailProductResponse> getSubmitEmail(String email) {
        // Each call builds a new Single, and nothing is sent until it is subscribed, which is why
        // the callers' doOnSubscribe marks the start of the request.
        return repository.getSubmitMailObservable(initData.getUserId(), email)
                .map(mapper)
                .compose(SchedulersTransformer.single2());
    }

    private void chooserOrSingle(EmailUserContract.ConfirmData oldConfirmData) {
        // Exactly one app gives state 209 with that list, preferred or not. Otherwise a preferred
        // app gives 209 with only that app, for example three apps with the second preferred
        // yields a one-element list.
        if (oldConfirmData.getItems().size() == 1) {
            EmailUserContract.ConfirmData data = EmailUserContract.ConfirmData
                    .mergeWith(oldConfirmData, 209, null);
            confirmationDataReplaySubject.onNext(data);
        } else {
            ChooserItem preferredItem = getPreferredChooserItem(oldConfirmData.getItems());
            if (preferredItem != null) {
                EmailUserContract.ConfirmData data = EmailUserContract.ConfirmData
                        .mergeWith(oldConfirmData, 209, null,
                                Collections.singletonList(preferredItem));
                confirmationDataReplaySubject.onNext(data);

            } else {
                // Reached with zero apps or several apps, none of them preferred; several gives
                // 206, and zero falls back to 205.
                if (oldConfirmData.getItems().size() > 1) {
                    EmailUserContract.ConfirmData data = EmailUserContract.ConfirmData
                            .mergeWith(oldConfirmData, 206, null);
                    confirmationDataReplaySubject.onNext(data);
                } else {
                    EmailUserContract.ConfirmData data = EmailUserContract.ConfirmData
                            .mergeWith(oldConfirmData, 205, null);
                    confirmationDataReplaySubject.onNext(data);
                }
            }
        }
    }

    private ChooserItem getPreferredChooserItem(Collection<ChooserItem> application) {
        // Returns the first preferred item in iteration order, skipping null entries, or null when
        // none is preferred.
        for (ChooserItem item : application) {
            if (item != null && item.isPreferred()) {
                return item;
            }
        }
        return null;
    }

    private JsonBuilder getJsonBuilderWithSource() {
        JsonBuilder builder = new JsonBuilder();
        // Every event built from this starts with source_screen, mapped from the numeric screen
        // source through AnalyticsManager.EmailStat.getSourceScreen.
        builder.append("source_screen", AnalyticsManager.EmailStat.getSourceScreen(initData.getScreenSource()));
        return builder;
    }

    private boolean shouldUpdateUser() {
        return shouldUpdateUser;
    }

    private void setUpdateUser(boolean update) {
        this.shouldUpdateUser = update;
    }

    private boolean notChangeStateAfterEdit(int currentState) {
        // True for any state outside 1 through 4, such as 0, 7 or 8, and then emailTextChanged
        // leaves the screen unchanged; states 1 to 4 let typing switch to state 0.
        return currentState != 1 && currentState != 4
                && currentState != 2 && currentState != 3;
    }
}
