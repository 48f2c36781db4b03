/*
 * Builds the app's administration menu as a series of AlertDialogs. onCreate reads settings from
 * the default SharedPreferences and fills every label with Spanish text, replacing it with English
 * when the stored language is "en". It then opens either the administrator password prompt or the
 * main menu. Each show method builds one dialog and passes this activity, and often its input
 * widgets, to a listener object for each button. The PIN, email, phone and license values loaded
 * in onCreate are shared by the later dialogs, so onCreate must run before any of them is shown.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class menu extends Activity {

    public static final Pattern email = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    /**
     * Every label field from here down is assigned in onCreate: first the Spanish text, then the
     * English text when language is "en". The dialogs below read these fields when they are built,
     * so the text they show follows the language read at creation.
     */
    String instructionsLabel;
    String confirmLabel;
    String startLabel;
    String premiumLabel;
    String adminPasswordLabel;
    String emailSettingsLabel;
    String monitorTypeLabel;
    String alertTypeLabel;
    String cameraSensitivityLabel;
    String shakeSensitivityLabel;
    String alertFrequencyLabel;
    /**
     * Chosen in onCreate from the stored camera side: "trasera" (also the default when nothing is
     * stored) picks the rear-camera text, and any other value picks the front-camera text.
     */
    String changeCameraLabel;
    String identifyLabel;
    String shareLabel;
    String moreAppsLabel;
    String contactLabel;
    String visitSiteLabel;
    String changeLanguageLabel;
    String backLabel;
    String continueLabel;
    String contactMessage;
    String shareMessage;
    String shareTitle;
    String identifyTitle;
    String identifyMessage;
    String cancelLabel;
    String okLabel;
    String changedMessage;
    String notChangedMessage;
    String passwordWarning;
    String passwordRemovedMessage;
    String passwordSavedPrefix;
    String frontCameraMessage;
    String rearCameraMessage;
    String alertsFrequencyTitle;
    String alertsFrequencyText;
    String secondsSuffixText;
    String currentlyLabel;
    String secondsLabel;
    String changeLabel;
    String frequencyRangeError;
    String toleranceTitle;
    String toleranceText;
    String toleranceRangeError;
    String recommendedValuesText;
    String toleranceLabelPart;
    String thresholdLabelPart;
    String frequencyLabel;
    String toleranceLabel;
    String thresholdLabel;
    String frequencyNumericError;
    String frequencyRangeError2;
    String frequencyEmptyError;
    String toleranceNumericError;
    String toleranceRangeError2;
    String toleranceEmptyError;
    String thresholdNumericError;
    String thresholdRangeError;
    String thresholdEmptyError;
    String vibrateShowPhotoLabel;
    String alarmLabel;
    String doorbellLabel;
    String alertSmsLabel;
    String alertCallLabel;
    String emailPhotoLabel;
    String emailPhotoCallLabel;
    String emailPhotoSmsLabel;
    String setupPrompt;
    String alertPrefix;
    String noPhoneMessage;
    String enableAlertEmailMessage;
    String cameraOffMessage;
    String missingContactMessage;
    String movementDetectionLabel;
    String screenUncoveredLabel;
    String screenCoveredLabel;
    String deviceMovedLabel;
    String monitorPrefix;
    String previousInfoTitle;
    String previousInfoText;
    String currentGmailLabel;
    String receiverLabel;
    String telLabel;
    String gmailAccountLabel;
    String gmailPasswordLabel;
    String receiverEmailLabel;
    String telephoneLabel;
    String spacesPasswordError4;
    String invalidPasswordError4;
    String invalidPhoneError;
    String invalidEmailError3;
    String spacesPasswordError2;
    String invalidPasswordError2;
    String invalidGmailError1;
    String notGmailError1;
    String instructionsText;
    String premiumInfoText;
    String activateLicenseLabel;
    String premiumExpiredTitle;
    String premiumExpiredPrefix;
    String renewPrompt;
    String premiumCurrentTitle;
    String premiumValidPrefix;
    String freeTrialLabel;
    String enterCodeLabel;
    String noInternetMessage;
    String trialUnavailableMessage;
    String emailLabel;
    String activateTrialTitle;
    String trialEmailPrompt;
    String activateLabel;
    String trialNotActivatedMessage;
    String invalidTrialEmailMessage;
    String activationCodeTitle;
    String codeLabel;
    String errorTitle;
    String invalidCodeMessage;
    String thanksTitle;
    String activatedPrefix;
    String activatedSuffix;
    String activatedNotice;
    String dayUnit;
    String daysUnit;
    String yearsUnit;
    String toleranceChangedPrefix;
    String changeCameraRearText;
    String changeCameraFrontText;
    String cameraOnText;
    String cameraOffText;
    /**
     * Names the action the next tap would take, so a stored status of "on" (the default) picks the
     * turn-off text and any other value picks the turn-on text.
     */
    String cameraToggleLabel;
    String alertDarknessLabel;
    String alertLightLabel;
    String alertVerticalLabel;
    String alertNoVerticalLabel;
    String alertFlatDownLabel;
    String alertNoLongerFlatLabel;
    String alertPowerLabel;
    String alertButtonLabel;

    /**
     * Set only when the password prompt opens while monitoring is marked active. It is posted on
     * timeoutHandler, so a reference is kept here.
     */
    Runnable timeoutRunnable;
    MediaPlayer mediaPlayer;

    /**
     * Read from the "idioma" preference in onCreate. Only the exact value "en" selects English
     * text; an empty or any other value leaves the Spanish text.
     */
    String language = "";
    int menu_actual = 0;
    int requestCode = 0;
    /**
     * Filled by showIdentifyDialog with only the digits of the platform ANDROID_ID.
     */
    String deviceId = "";
    String extraInfo = "";
    /**
     * Both handlers are created while the activity is being constructed, so they post to the
     * looper of the thread that creates it.
     */
    final Handler handler = new Handler();
    /**
     * Carries the delayed task posted by showAdminPasswordDialog.
     */
    final Handler timeoutHandler = new Handler();
    /**
     * Sender address, receiver address and phone are loaded from preferences in onCreate and shown
     * as the current values in showEmailSettingsDialog.
     */
    String senderEmail = "";
    String targetEmail = "";
    String phoneNumber = "";
    /**
     * Five-digit identifier shown in the license dialog title. onCreate creates and stores it once
     * when the "pinid" preference is empty.
     */
    String pinId = "";
    /**
     * License values from the "espremium", "cuandovencepremium" and "premiumestavencido"
     * preferences. The expiry text is parsed as seconds since the epoch, and a state of "1" means
     * expired in showLicenseStatus.
     */
    String licenseKey = "";
    String premiumExpiryText = "";
    long premiumExpiry = 0L;
    String premiumPeriodText = "";
    String licenseState = "";
    // Text placed before some license messages
    String messagePrefix = "";
    long lastCheckTime = 0L;
    String lastStatus = "";

    /**
     * Gives a day/month/year string with the month written as a lowercase Spanish word, for the
     * license dialogs.
     */
    private String formatDateSpanish(long time) {
        // The month is always two digits and the day is not padded. So the month always sits
        // between two slashes, and only the two-digit "/MM/" replacements below can match.
        SimpleDateFormat formatter = new SimpleDateFormat("d/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // The stored value is in seconds, so it is multiplied by 1000 to get the milliseconds
        // Calendar expects. The date is taken in the device's default time zone.
        calendar.setTimeInMillis(time * 1000L);

        // Example: a date formatted as "7/03/2021" matches "/03/" and becomes "7/marzo/2021".
        String fecha_envio_enviada =
                formatter.format(calendar.getTime())
                        .replace("/01/","/enero/").replace("/1/", "/enero/")
                        .replace("/02/","/febrero/").replace("/2/", "/febrero/")
                        .replace("/03/","/marzo/").replace("/3/", "/marzo/")
                        .replace("/04/","/abril/").replace("/4/", "/abril/")
                        .replace("/05/","/mayo/").replace("/5/", "/mayo/")
                        .replace("/06/","/junio/").replace("/6/", "/junio/")
                        .replace("/07/","/julio/").replace("/7/", "/julio/")
                        .replace("/08/","/agosto/").replace("/8/", "/agosto/")
                        .replace("/09/","/septiembre/").replace("/9/", "/septiembre/")
                        .replace("/10/","/octubre/")
                        .replace("/11/","/noviembre/")
                        .replace("/12/","/diciembre/");
        return fecha_envio_enviada;
    }

    /**
     * Stops, then releases the player passed in, not necessarily the mediaPlayer field. A null
     * argument does nothing. After release the instance must not be used again, so callers should
     * drop their reference.
     */
    void releasePlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Gives an English "month day,year" string with the month as a lowercase word, for the license
     * dialogs.
     */
    private String formatDateEnglish(long time) {
        // The month comes first and is two digits, and the day has no slash after it, so only the
        // month text can be touched by the replacements below.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/d,yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000L);

        // The order of these replacements matters. "10/", "11/" and "12/" are replaced first
        // because "1/" would otherwise match the tail of "11/" and produce a wrong month. Each
        // "0N/" form is tried before its "N/" form. Example: "03/7,2021" becomes "march 7,2021".
        String fecha_envio_enviada =
                formatter.format(calendar.getTime())
                        .replace("10/","october ")
                        .replace("11/","november ")
                        .replace("12/","december ")
                        .replace("01/","january ").replace("1/", "january ")
                        .replace("02/","february ").replace("2/", "february ")
                        .replace("03/","march ").replace("3/", "march ")
                        .replace("04/","april ").replace("4/", "april ")
                        .replace("05/","may ").replace("5/", "may ")
                        .replace("06/","june ").replace("6/", "june ")
                        .replace("07/","july ").replace("7/", "july ")
                        .replace("08/","august ").replace("8/", "august ")
                        .replace("09/","september ").replace("9/", "september ");
        return fecha_envio_enviada;
    }

    // The date in the language of the menu, as showLicenseStatus writes it
    String formatDate(long time) {
        // Any language other than "en", including an empty one, gets the Spanish format.
        return language.equals("en") ? formatDateEnglish(time) : formatDateSpanish(time);
    }

    /**
     * Matches the whole string against the email pattern. A null argument would throw from the
     * matcher, so callers must pass a string.
     */
    final boolean isValidEmail(String emailaddress) {
        Matcher matcher2 = email.matcher(emailaddress);
        return matcher2.matches();
    }

    /**
     * Shows the camera sensitivity dialog. It reads the current frequency, tolerance and threshold
     * from the "frecuencia", "tolerancia" and "umbral" preferences; when a key is missing it shows
     * an empty value.
     */
    final void showCameraSensitivityDialog() {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        fmprefs.edit();
        String frequency = fmprefs.getString("frecuencia", "");
        String tolerance = fmprefs.getString("tolerancia", "");
        String threshold = fmprefs.getString("umbral", "");
        LinearLayout layout = new LinearLayout(this);
        LinearLayout frequencyRow = new LinearLayout(this);
        LinearLayout toleranceRow = new LinearLayout(this);
        LinearLayout thresholdRow = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        frequencyRow.setOrientation(LinearLayout.HORIZONTAL);
        toleranceRow.setOrientation(LinearLayout.HORIZONTAL);
        thresholdRow.setOrientation(LinearLayout.HORIZONTAL);
        // The three inputs are laid out as label and field rows and passed to
        // SettingsSaveListener. That listener, not this method, reads and stores the values when
        // OK is pressed.
        juego.InputField frequencyInput = new juego.InputField(this);
        juego.InputField toleranceInput = new juego.InputField(this);
        juego.InputField thresholdInput = new juego.InputField(this);
        TextView frequencyText = new TextView(this);
        TextView toleranceText = new TextView(this);
        TextView thresholdText = new TextView(this);
        frequencyText.setText(frequencyLabel + ":\n");
        toleranceText.setText(toleranceLabel + ":\n");
        thresholdText.setText(thresholdLabel + ":\n");
        frequencyRow.addView(frequencyText);
        frequencyRow.addView(frequencyInput);
        toleranceRow.addView(toleranceText);
        toleranceRow.addView(toleranceInput);
        thresholdRow.addView(thresholdText);
        thresholdRow.addView(thresholdInput);
        layout.addView(frequencyRow);
        layout.addView(toleranceRow);
        layout.addView(thresholdRow);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through OK or Cancel, and each of them runs a
        // listener.
        builder.setCancelable(false);
        builder.setTitle(cameraSensitivityLabel);
        // The message joins the recommended ranges with the current values, for example
        // "...(Frequency:1 , Tolerance:30 , Threshold:20)".
        builder.setMessage(recommendedValuesText + frequency + toleranceLabelPart + tolerance + thresholdLabelPart + threshold + ")");
        builder.setView(layout);
        builder.setCancelable(false);
        builder.setPositiveButton(okLabel, new SettingsSaveListener(this, frequencyInput, toleranceInput, thresholdInput));
        // Cancel goes to a listener that is given this activity, so what follows a cancel is
        // decided there.
        builder.setNegativeButton(cancelLabel, new ToastCancelListener(this));
        builder.create().show();
    }

    /**
     * Builds a four-row form (sender account, its password, receiver email, phone) for the contact
     * settings. It hands all four fields to EmailSettingsListener for the OK button.
     */
    final void showEmailSettingsDialog() {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout gmailRow = new LinearLayout(this);
        LinearLayout passwordRow = new LinearLayout(this);
        LinearLayout receiverRow = new LinearLayout(this);
        LinearLayout phoneRow = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        gmailRow.setOrientation(LinearLayout.HORIZONTAL);
        passwordRow.setOrientation(LinearLayout.HORIZONTAL);
        receiverRow.setOrientation(LinearLayout.HORIZONTAL);
        phoneRow.setOrientation(LinearLayout.HORIZONTAL);
        juego.InputField gmailInput = new juego.InputField(this);
        juego.InputField passwordInput = new juego.InputField(this);
        juego.InputField receiverInput = new juego.InputField(this);
        juego.InputField phoneInput = new juego.InputField(this);
        TextView gmailText = new TextView(this);
        TextView passwordText = new TextView(this);
        TextView receiverText = new TextView(this);
        TextView phoneText = new TextView(this);
        gmailText.setText(gmailAccountLabel);
        passwordText.setText(gmailPasswordLabel);
        receiverText.setText(receiverEmailLabel);
        phoneText.setText(telephoneLabel);
        gmailRow.addView(gmailText);
        gmailRow.addView(gmailInput);
        passwordRow.addView(passwordText);
        passwordRow.addView(passwordInput);
        receiverRow.addView(receiverText);
        receiverRow.addView(receiverInput);
        phoneRow.addView(phoneText);
        phoneRow.addView(phoneInput);
        layout.addView(gmailRow);
        layout.addView(passwordRow);
        layout.addView(receiverRow);
        layout.addView(phoneRow);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(emailSettingsLabel);
        // The current values come from the fields loaded in onCreate, not from a fresh read of
        // preferences.
        builder.setMessage("(" + currentGmailLabel + ": " + senderEmail + " " + receiverLabel + ": " + targetEmail + " " + telLabel + ":" + phoneNumber + ")");
        builder.setView(layout);
        builder.setCancelable(false);
        // The fields are passed in this order: sender, password, receiver, phone.
        // EmailSettingsListener's constructor takes them positionally, so changing the order here
        // would mix up the values.
        builder.setPositiveButton(okLabel, new EmailSettingsListener(this, gmailInput, passwordInput, receiverInput, phoneInput));
        builder.setNegativeButton(cancelLabel, new ToastRetryListener(this));
        builder.create().show();
    }

    /**
     * The PIN is put in the title so the user can quote it when asking for a code. messagePrefix
     * is put before the long license text.
     */
    final void showLicenseInfo() {
        showInfoDialog(activateLicenseLabel + " (PIN:" + pinId + ")", messagePrefix + premiumInfoText);
    }

    /**
     * Shows the alert type list. The title shows the alert type stored under "tipodealerta", which
     * is empty when none has been saved.
     */
    final void showAlertTypeMenu() {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        fmprefs.edit();
        String currentAlert = fmprefs.getString("tipodealerta", "");
        // Stored values are the Spanish labels. When the menu is in English, each known value is
        // mapped to its English label, only for display; the stored preference is not changed.
        // Unknown values are shown as stored.
        if (language.equals("en") && currentAlert.equals("VIBRAR Y MOSTRAR FOTO")) {
            currentAlert = "VIBRATE AND SHOW PHOTO";
        }
        if (language.equals("en") && currentAlert.equals("ALARMA")) {
            currentAlert = "ALARM";
        }
        if (language.equals("en") && currentAlert.equals("TIMBRE")) {
            currentAlert = "DOORBELL";
        }
        if (language.equals("en") && currentAlert.equals("ALERTA POR SMS")) {
            currentAlert = "ALERT BY SMS";
        }
        if (language.equals("en") && currentAlert.equals("ALERTA POR LLAMADA")) {
            currentAlert = "ALERT BY CALL";
        }
        if (language.equals("en") && currentAlert.equals("EMAIL CON FOTO")) {
            currentAlert = "EMAIL WITH PHOTO";
        }
        if (language.equals("en") && currentAlert.equals("EMAIL CON FOTO Y LLAMADA")) {
            currentAlert = "EMAIL WITH PHOTO AND CALL";
        }
        // The last mapping is folded into this expression. For any other value, alertShown is just
        // currentAlert.
        String alertShown = language.equals("en") && currentAlert.equals("EMAIL CON FOTO Y SMS") ? "EMAIL WITH PHOTO AND SMS" : currentAlert;

        // Nine entries: eight alert types and a back entry. The same array is given to the adapter
        // and to AlertTypeClickListener, so both see the same order and labels.
        juego.MenuOption[] alertOptions = new juego.MenuOption[] {
                new juego.MenuOption(vibrateShowPhotoLabel, R.drawable.ico_alarm_vibrar),
                new juego.MenuOption(alarmLabel, R.drawable.ico_alarm_ring),
                new juego.MenuOption(doorbellLabel, R.drawable.ico_alarm_doorbell),
                new juego.MenuOption(alertSmsLabel, R.drawable.ico_alarm_sms),
                new juego.MenuOption(alertCallLabel, R.drawable.ico_alarm_call),
                new juego.MenuOption(emailPhotoLabel, R.drawable.ico_alert_email),
                new juego.MenuOption(emailPhotoCallLabel, R.drawable.ico_alert_emailcall),
                new juego.MenuOption(emailPhotoSmsLabel, R.drawable.ico_alarm_smsemail),
                new juego.MenuOption(backLabel, R.drawable.ico_exit)
        };

        // The activity is passed twice, once as a context and once as the owner the adapter works
        // with.
        MenuItemAdapter adapter = new MenuItemAdapter(this, this, android.R.layout.select_dialog_item,
                android.R.id.text1, alertOptions, alertOptions);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        // A custom title view is used so its size, centering and white color can be set. The
        // platform title would not allow that.
        TextView titleView = new TextView(getApplicationContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(22);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setText("(" + currentlyLabel + ": " + alertShown + ")");
        builder.setCustomTitle(titleView);
        builder.setAdapter(adapter, new AlertTypeClickListener(this, alertOptions));
        // The list view comes from the created dialog, so its divider is styled after create() and
        // before show().
        AlertDialog alertDialog = builder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.parseColor("#111111")));
        listView.setDividerHeight(8);
        alertDialog.show();
        // The background and full-screen size are set after show(), once the dialog's window has
        // been set up.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#eecc0000")));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the monitoring type list. When nothing is stored, the camera motion detection entry is
     * treated as the current type.
     */
    final void showMonitorTypeMenu() {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        fmprefs.edit();
        String currentMonitor = fmprefs.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");
        // As in the alert menu, stored Spanish values are translated only for the title when
        // language is "en". The last case is handled by the ternary below.
        if (language.equals("en") && currentMonitor.equals("DETECCION DE MOVIMIENTO POR CAMARA")) {
            currentMonitor = "MOVEMENT DETECTION BY CAMERA";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL DESCUBRIR LA PANTALLA")) {
            currentMonitor = "ALERT WHEN THE SCREEN IS UNCOVERED";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL TAPAR LA PANTALLA")) {
            currentMonitor = "ALERT WHEN THE SCREEN IS COVERED";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL MOVER EL DISPOSITIVO")) {
            currentMonitor = "ALERT WHEN THE DEVICE IS MOVED";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH")) {
            currentMonitor = "ALERT WHEN PRESSING ANY KEY, BLUETOOTH OR PLUGGED SELFIE BUTTON";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL DESCONECTAR LA ELECTRICIDAD")) {
            currentMonitor = "ALERT WHEN DISCONNECTING ELECTRICITY";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL DETECTAR OSCURIDAD")) {
            currentMonitor = "ALERT WHEN DETECTING DARKNESS";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL DETECTAR LUZ")) {
            currentMonitor = "ALERT WHEN DETECTING LIGHT";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL PARAR EL TELEFONO")) {
            currentMonitor = "ALERT WHEN PUTTING THE PHONE VERTICAL";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO")) {
            currentMonitor = "ALERT WHEN THE PHONE STOPS BEING VERTICAL";
        }
        if (language.equals("en") && currentMonitor.equals("ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO")) {
            currentMonitor = "ALERT WHEN THE PHONE IS PLACED FLAT WITH SCREEN DOWN";
        }
        String monitorShown = language.equals("en")
                && currentMonitor.equals("ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO")
                ? "ALERT WHEN THE PHONE IS NO LONGER PLACED FLAT WITH SCREEN DOWN" : currentMonitor;

        // Thirteen entries: twelve monitoring types and a back entry. The array is shared with
        // MonitorTypeClickListener so a tapped position and its label agree.
        juego.MenuOption[] monitorOptions = new juego.MenuOption[] {
                new juego.MenuOption(movementDetectionLabel, R.drawable.ico_alert_motion),
                new juego.MenuOption(screenUncoveredLabel, R.drawable.ico_alert_destapar),
                new juego.MenuOption(screenCoveredLabel, R.drawable.ico_alert_tapar),
                new juego.MenuOption(deviceMovedLabel, R.drawable.ico_alert_tocar),
                new juego.MenuOption(alertDarknessLabel, R.drawable.ico_alert_dark),
                new juego.MenuOption(alertLightLabel, R.drawable.ico_alert_light),
                new juego.MenuOption(alertVerticalLabel, R.drawable.ico_alert_vertical),
                new juego.MenuOption(alertNoVerticalLabel, R.drawable.ico_alert_novertical),
                new juego.MenuOption(alertFlatDownLabel, R.drawable.ico_alert_down),
                new juego.MenuOption(alertNoLongerFlatLabel, R.drawable.ico_alert_up),
                new juego.MenuOption(alertPowerLabel, R.drawable.ico_alert_usb),
                new juego.MenuOption(alertButtonLabel, R.drawable.ico_alert_boton),
                new juego.MenuOption(backLabel, R.drawable.ico_exit)
        };

        // This menu uses MenuItemArrayAdapter, while the alert menu uses MenuItemAdapter. Both are
        // built with the same layout and text view ids.
        MenuItemArrayAdapter adapter = new MenuItemArrayAdapter(this, this, android.R.layout.select_dialog_item,
                android.R.id.text1, monitorOptions, monitorOptions);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        TextView titleView = new TextView(getApplicationContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(22);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setText("(" + currentlyLabel + ": " + monitorShown + ")");
        builder.setCustomTitle(titleView);
        builder.setAdapter(adapter, new MonitorTypeClickListener(this, monitorOptions));
        AlertDialog alertDialog = builder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.parseColor("#111111")));
        listView.setDividerHeight(8);
        alertDialog.show();
        // The green window background separates this menu from the red alert type menu.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language, camera side and camera status are read first, because the label assignments
        // below depend on them.
        super.onCreate(savedInstanceState);

        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The same editor is reused below to store a newly created PIN.
        final SharedPreferences.Editor edit_ = fmprefs.edit();
        language = fmprefs.getString("idioma","");

        // Defaults: rear camera ("trasera") and camera on ("on") when these keys have never been
        // saved.
        final String ladodecamara = fmprefs.getString("ladodecamara","trasera");
        final String camarastatus = fmprefs.getString("camarastatus","on");

        // Spanish text is assigned to every label first. The English block below overwrites each
        // one, so adding a label means adding it in both places or English users will see Spanish.
        instructionsLabel = "VER INSTRUCCIONES";
        startLabel = "MONITOREAR";
        premiumLabel = "LICENCIA PREMIUM";
        adminPasswordLabel = "DEFINIR PASSWORD DE ADMINISTRADOR";
        emailSettingsLabel = "CONFIGURAR EMAILS Y/O TELEFONO RECEPTOR";
        monitorTypeLabel = "SELECCIONAR EL TIPO DE MONITOREO";
        alertTypeLabel = "SELECCIONAR EL TIPO DE ALERTA";
        cameraSensitivityLabel = "AJUSTAR SENSIBILIDAD DE CAMARA";
        shakeSensitivityLabel = "AJUSTAR SENSIBILIDAD DE MOVIMIENTO";
        alertFrequencyLabel = "AJUSTAR FRECUENCIA DE ALERTAS";
        changeCameraRearText = "CAMBIAR CAMARA (ACTUAL: TRASERA)";
        changeCameraFrontText = "CAMBIAR CAMARA (ACTUAL: FRONTAL)";
        // Picks the text matching the current side, so the menu entry shows which camera is in
        // use.
        changeCameraLabel = ladodecamara.equals("trasera") ? changeCameraRearText : changeCameraFrontText;
        cameraOnText = "ENCENDER CAMARA (ACTUAL: APAGADA)";
        cameraOffText = "APAGAR CAMARA (ACTUAL: ENCENDIDA)";
        // The toggle label offers the opposite of the current state.
        cameraToggleLabel = camarastatus.equals("on") ? cameraOffText : cameraOnText;
        identifyLabel = "IDENTIFICAR ESTE DISPOSITIVO";
        shareLabel = "COMPARTIR APP";
        moreAppsLabel = "MAS APPS";
        contactLabel = "CONTACTENOS";
        visitSiteLabel = "VISITAR DEVSTUDIO.EXAMPLE";
        changeLanguageLabel = "CAMBIAR IDIOMA";
        backLabel = "REGRESAR";
        continueLabel = "CONTINUAR";
        contactMessage = "Si desea contactarnos, ya sea para:\n\nEnviarnos un comentario, una  sugerencia, reportar un error, o para que le coticemos el desarrollo  de una APP,  un Sitio Web, o el redise\u00f1o de su  P\u00e1gina Web, o registrar su .COM con hosting y correos o simplemente para  regalarnos alguna idea para el desarrollo de nuestra pr\u00f3xima APP, entonces nos puede enviar un  Email a  la direcci\u00f3n: \n\ninfo@devstudio.example \n\nTambi\u00e9n puede visitar nuestro sitio web:\n\nwww.devstudio.example \n";
        shareMessage = "Te comparto una APP de Android que sirve para vigilar y detectar movimientos en cualquier lugar, Esta APP la pod\u00e9s descargar Gratis en tu t\u00e9lefono o tableta Android, a trav\u00e9s de este link:\n\nhttp://www.alarm-app.example";
        shareTitle = "APP alarm-app.example";
        identifyTitle = "IDENTIFICAR DISPOSITIVO";
        identifyMessage = "Puede ponerle Nombre a este dispositivo (m\u00e1ximo 10 letras), para identificarlo al recibir un Email o SMS";
        cancelLabel = "CANCELAR";
        okLabel = "OK";
        notChangedMessage = "No se realizo ning\u00fan cambio!";
        changedMessage = "El cambio ha sido realizado!";
        passwordWarning = "Debe tener cuidado de ingresar correctamente el password deseado, con letras y n\u00fameros y NO olvidarlo, pues si olvida su password no habr\u00e1 forma de poder recuperarlo por lo que tendr\u00eda que desinstalar la APP y volverla a instalar (y si en caso usted hab\u00eda adquirido una Licencia Premium de pago, esta se perder\u00eda, sin poder recuperar su saldo, en caso de olvidar su Password.)\n\nPara remover el password anterior o dejar la APP sin password, solo presione OK sin ingresar ning\u00fan password.";
        passwordRemovedMessage = "Usted ha dejado la APP sin Password, por lo que ahora cualquier persona podr\u00eda acceder al Men\u00fa de Administraci\u00f3n.";
        passwordSavedPrefix = "Su Password ya fue definido como: ";
        frontCameraMessage = "Las fotos ahora se tomar\u00e1n con la C\u00e1mara Frontal (La c\u00e1mara de Selfies)";
        rearCameraMessage = "Las fotos ahora se tomar\u00e1n con la C\u00e1mara Trasera (La c\u00e1mara normal)";
        alertsFrequencyTitle = "FRECUENCIA DE ALERTAS ";
        currentlyLabel = "Actualmente";
        secondsLabel = "Segundos";
        alertsFrequencyText = "Aqui puede cambiar la frecuencia de tiempo en la que recibir\u00e1 cada alerta, actualmente al terminar una alerta, la espera es de: ";
        secondsSuffixText = "  Segundos para regresar al monitoreo. Si desea cambiar la frecuencia, ingrese en n\u00fameros los segundo a esperar (m\u00ednimo 2 y m\u00e1ximo 1800)";
        changeLabel = "CAMBIAR";
        frequencyRangeError = "Debe ingresar un numero entre 2 y 1800.";
        toleranceTitle = "TOLERANCIA AL MOVIMIENTO";
        toleranceText = "Aqui puede cambiar la tolerancia al Movimiento (Aplicable cuando se Monitoreo el Movimiento del Dispositivo), Si desea cambiar la tolerancia, ingrese un n\u00famero del 1 al 10 (1 es poco tolerante y 10 es muy tolerante)";
        toleranceRangeError = "Debe ingresar un numero entre 1 y 10.";
        recommendedValuesText = "Los Valores recomendados son: FRECUENCIA En Segundos (de 1 a 5): 1, TOLERANCIA (de 1 a 64): 30, UMBRAL (de 10 a 40): 20\n\nValores actuales son (Frecuencia:";
        toleranceLabelPart = " , Tolerancia:";
        thresholdLabelPart = " , Umbral:";
        frequencyLabel = "Frecuencia";
        toleranceLabel = "Tolerancia";
        thresholdLabel = "Umbral";
        frequencyNumericError = "La Frecuencia debe ser ingresada solo con n\u00fameros";
        frequencyRangeError2 = "La Frecuencia en segundos, solamente puede estar entre 1 a 5 segundos, regrese e ingrese otro n\u00famero de frecuencia";
        frequencyEmptyError = "La Frecuencia no puede estar vacia";
        toleranceNumericError = "La Tolerancia debe ser ingresada solo con n\u00fameros";
        toleranceRangeError2 = "La Tolerancia, solamente puede estar entre 1 y 64 (1 es poco tolerante y 64 es muy tolerante), regrese e ingrese otro n\u00famero de tolerancia";
        toleranceEmptyError = "La Tolerancia no puede estar vacia";
        thresholdNumericError = "El Umbral debe ser ingresado solo con numeros";
        thresholdRangeError = "El Umbral, solamente puede estar entre 10 y 40, regrese e ingrese otro n\u00famero de umbral";
        thresholdEmptyError = "El umbral no puede estar vacio";
        vibrateShowPhotoLabel = "VIBRAR Y MOSTRAR FOTO";
        alarmLabel = "ALARMA";
        doorbellLabel = "TIMBRE";
        alertSmsLabel = "ALERTA POR SMS";
        alertCallLabel = "ALERTA POR LLAMADA";
        emailPhotoLabel = "EMAIL CON FOTO";
        emailPhotoCallLabel = "EMAIL CON FOTO Y LLAMADA";
        emailPhotoSmsLabel = "EMAIL CON FOTO Y SMS";
        setupPrompt = "Esta opci\u00f3n solo esta disponible para usuarios con una Licencia Premium Vigente o que ya hayan Activado su Per\u00edodo de Prueba Gratis.\n\nPara Activar su Periodo de Prueba Gratis o para Adquirir/Renovar su Licencia Premium, regrese al Men\u00fa principal y seleccione la opci\u00f3n de LICENCIA PREMIUM";
        alertPrefix = "EL TIPO DE ALERTA HA SIDO CAMBIADO A: ";
        noPhoneMessage = "PARA PODER ACTIVAR ESTA OPCION, PRIMERO DEBE INGRESAR UN NUMERO DE TELEFONO EN LA OPCION QUE DICE: \"CONFIGURAR EMAILS Y/O TELEFONO RECEPTOR\", EN EL MENU PRINCIPAL";
        enableAlertEmailMessage = "PARA PODER ACTIVAR ESTA OPCION, PRIMERO DEBE INGRESAR SU EMAIL EN LA OPCION QUE DICE: \"CONFIGURAR EMAILS Y/O TELEFONO RECEPTOR\", EN EL MENU PRINCIPAL";
        cameraOffMessage = "PARA PODER ACTIVAR ESTA OPCION, PRIMERO DEBE ENCENDER LA CAMARA, ACTUALMENTE ESTA APAGADA, PARA ENCENDERLA DEBE SLECCIONAR LA OPCION QUE DICE  \"ENCENDER CAMARA..\", EN EL MENU PRINCIPAL";
        missingContactMessage = "PARA PODER ACTIVAR ESTA OPCION, PRIMERO DEBE INGRESAR UN NUMERO DE TELEFONO Y SU EMAIL EN LA OPCION QUE DICE: \"CONFIGURAR EMAILS Y/O TELEFONO RECEPTOR\", EN EL MENU PRINCIPAL";
        movementDetectionLabel = "DETECCION DE MOVIMIENTO POR CAMARA";
        screenUncoveredLabel = "ALERTA AL DESCUBRIR LA PANTALLA";
        screenCoveredLabel = "ALERTA AL TAPAR LA PANTALLA";
        deviceMovedLabel = "ALERTA AL MOVER EL DISPOSITIVO";
        monitorPrefix = "EL TIPO DE MONITOREO HA SIDO CAMBIADO A: ";
        previousInfoTitle = "INFORMACION PREVIA";
        previousInfoText = "Para poder recibir alertas por Email, con fotos capturadas por este dispositivo, primero que nada es necesario definir una cuenta de Gmail Enviadora, la cual debe ser una cuenta de Gmail existente y confirmar el password v\u00e1lido para esa cuenta y lo m\u00e1s importante ser\u00e1 Habilitarla para que esa cuenta de Gmail pueda hacer envios aut\u00f3maticos desde esta APP.\n\nPara este efecto nuestra recomendaci\u00f3n es que usted aperture gratis una Nueva cuenta de Gmail exclusivamente para este dispositivo; Si desea crear una nueva cuenta de Gmail lo puede hacer desde una computadora, ingresando a este link:\n\nwww.tiny.cc/crearcuenta\n\no directamente en este link\nhttps://accounts.google.com/SignUp\n\nDespu\u00e9s de haber creado su nueva cuenta de Gmail Enviadora o al ya tener lista una cuenta de Gmail (su cuenta \"Enviadora\"), ahora deber\u00e1 HABILITARLA para poder hacer envios autom\u00e1ticos (lo cual ver\u00e1 marcado como \"Permitir acceso poco Seguro\"), esta hablitaci\u00f3n para su cuenta \"Enviadora\", la puede hacer ingresando desde el navegador de su computadora, al siguiente Link:\n\nwww.tiny.cc/habilitar\n\no directamente en este link:\nhttps://myaccount.google.com/lesssecureapps\n\nDespu\u00e9s de haber creado su nueva cuenta de Gmail Enviadora (la cual servir\u00e1 para el envio de fotos desde su tableta o celular) y desp\u00faes de haberla habilitado con el link descrito arriba ahora solamente deber\u00e1 definir la cuenta de email \"Receptora\", es decir la direcci\u00f3n de Email en la que usted desea recibir de forma autom\u00e1tica, las fotos que ser\u00e1n tomadas por este dispositivo Android\n\nSi desea puede definir que la cuenta \"Receptora\" sea la misma que la cuenta \"Enviadora\", o bien puede ingresar cualquier otra cuenta de correo v\u00e1lida y que tenga epacio suficiente, para recibir las fotos que su tableta o tel\u00e9fono le enviar\u00e1 de forma autom\u00e1tica. (tome en cuenta que una cuenta de Gmail tiene un l\u00edmite m\u00e1ximo de enviar 500 emails por d\u00eda y posiblemente esos correos le llegar\u00e1n a la bandeja de SPAM de su cuenta receptora, hasta que usted configure en su webmail o en su plataforma de correos de su cuenta receptora, que todos los Emails recibidos de la cuenta Enviadora, no son Spam).\n\nEn la siguiente pantalla tambi\u00e9n podra confirmar un n\u00famero de tel\u00e9fono para poder tener la opci\u00f3n de recibir una alerta como mensajes de texto o una alerta con llamada de 2 tonos, cuando usted lo solicite.\n\nSi desea puede ingresar solamente un n\u00famero de tel\u00e9fono y no ingresar Emails o por el contrario, solo ingresar Emails y no ingresar un tel\u00e9fono.  \n\nSi usted ya tiene listo el n\u00famero del telefono receptor y/o su cuenta de Gmail Enviadora con su respectivo password y ya la habilit\u00f3 con el Link descrito arriba, y ya tiene lista su cuente de Email Receptora, entonces presione abajo la opci\u00f3n de CONTINUAR, de lo contrario consiga un n\u00famero de tel\u00e9fono o aperture y habilite primero su cuenta de email con los links arriba descritos o presione REGRESAR.";
        currentGmailLabel = "Gmail Actual";
        receiverLabel = "Receptor";
        telLabel = "Tel";
        gmailAccountLabel = "Cuenta de Gmail:";
        gmailPasswordLabel = "Password de Gmail:";
        receiverEmailLabel = "Email Receptor:";
        telephoneLabel = "Telefono Receptor:";
        spacesPasswordError4 = "El password ingresado en el Campo 4 No puede contener espacios";
        invalidPasswordError4 = "El password ingresado en el Campo 4 No es un password v\u00e1lido";
        invalidPhoneError = "El Tel\u00e9fono Receptor que usted ingreso NO es un n\u00famero de tel\u00e9fono v\u00e1lido, debe ingresar un n\u00famero de tel\u00e9fono v\u00e1lido, que solo contenga numeros, idealmente que sea un Celular para poder recibir mensajes de texto SMS.";
        invalidEmailError3 = "La direcci\u00f3n de Email ingresada en el campo 3 No es una direcci\u00f3n v\u00e1lida";
        spacesPasswordError2 = "El password ingresado en el Campo 2 No puede contener espacios";
        invalidPasswordError2 = "El password ingresado en el Campo 2 No es un password v\u00e1lido";
        invalidGmailError1 = "La direcci\u00f3n de Gmail ingresada en el campo 1 No es una direcci\u00f3n v\u00e1lida";
        notGmailError1 = "La direcci\u00f3n de Email ingresada en el campo 1 No es una direcci\u00f3n de Gmail, para usar esta APP debe ingresar una direcci\u00f3n de Gmail (si a\u00fan no tiene una Cuenta de Gmail puede crear una gr\u00e1tis en www.gmail.com)";
        instructionsText = "INSTRUCCIONES DE USO:\n\nEsta APP sirve para monitorear y alertar por varios medios, el ingreso no autorizado a una casa, a una oficina, un garage, una bodega, un armario, o el ingreso de un ladr\u00f3n al interior de un veh\u00edculo, o alertar con un tono  de timbre las entradas cotidianas a un negocio, detectando movimientos a trav\u00e9s de la c\u00e1mara de cualquier tableta o celular Android, sin tener que invertir en costosos equipos de vigilancia, ni en gastos de instalaci\u00f3n y mantenimiento de dichos equipos, por lo que a trav\u00e9s de esta APP usted podr\u00eda proteger, en menos de 5 minutos, y de manera portatil, cualquier ambiente o propiedad, obteniendo un gran ahorro comparado a las soluciones tradicionales.\n\nLas alertas que usted recibir\u00e1 por medio de esta APP, se pueden configurar como alarmas de p\u00e1nico o alertas modestas como el tono de ingreso a una tienda, o alertas silenciosas via mensajes de texto (SMS) hacia cualquier otro celular, o como una alerta silenciosa por medio de una llamada telef\u00f3nica de 2 tonos hacia cualquier otro tel\u00e9fono (usalmente sin gastar su saldo a menos que la llamada sea contestada), o incluso como una alerta por Email con la fotograf\u00eda adjunta de la persona que sea detectada por la c\u00e1mara de su tel\u00e9fono o tableta cuando usted no este presente y asi poder cachar en tiempo real a la persona que haya entrado a su propiedad (opci\u00f3n ideal por si desea monitorear el interior de un veh\u00edculo estacionado).\n\nAdem\u00e1s de monitorear movimientos con cualquiera de las c\u00e1maras de su dispositivo, tambi\u00e9n puede cambiar el Tipo de Monitoreo, utilizando el sensor de movimiento o el sensor de proximidad de su dispostivode y de esaforma tambi\u00e9n poder ser alertado si alquien mueve su tableta o telefono o si alguien pone la mano sobre lapantalla de su dispositivo o incluso si alguien llegara a retirar algun trapo o papel que este sobre su tableta o tel\u00e9fono\n\nPara utilizar esta APP, debe mantener su tableta o su celular en frente del lugar que usted desee monitorear, idealmente al lado o al frente o incluso arriba de una puerta de entrada (idealmente a unos 2 o 3 metros y fuera del alcance de las personas), y de esa manera usted podr\u00e1 enterarse si alguien ingresa a su casa, garage, veh\u00edculo, bodega, oficina o negocio. \n\nNOTAS IMPORTANTES:\n\nPara mantener la APP en funcionamiento todo el d\u00eda las 24 horas y los 365 d\u00edas del a\u00f1o, se recomienda instalar la APP en una tableta sencilla o en un celular sencillo que tenga una c\u00e1mara de fotos claras y aceptables, as\u00ed como tambi\u00e9n mantener el dispositivo conectado a la electricidad para evitar que se apague el equipo, algunos dispositivos requieren que la pantalla se mantenga encendida, y si ese fuese el caso con su dispositivo, se recomienda cofigurarlo con el menor brillo posible y en settings verificar que la pantalla de su tablet o tel\u00e9fono nunca se apague y deshabilitar cualquier protector de pantalla y cerrar todas las otras APPs, incluso whatsapp, y no utilizar ese tel\u00e9fono o tableta mientras se esta ejecutando la APP, para no interrumpir el monitoreo.\n\nEJEMPLOS DE USO:\n\nEl monitoreo se realiza a cada segundo, a trav\u00e9s de la c\u00e1mara seleccionada por usted, ya sea la c\u00e1mara trasera o frontal de su dispositivo (sin consumir la memoria, ni grabar fotos en su tableta o tel\u00e9fono). Para poder detectar movimientos en ese lapso de tiempo, con una mayor precisi\u00f3n, es necesario que por lo menos exista una peque\u00f1a iluminaci\u00f3n en el lugar que usted desee monitorear, por lo que podr\u00eda colocar el dispositivo a la par de algun bombillo led que se mantenga encendida, o bien podr\u00eda instalar por aparte una luz con detecci\u00f3n de movimiento para reforzar el funcionamiento de esta APP.\n\nTome en cuenta que los pronunciados cambios de luz, como amaneceres, o incluso el paso de un rat\u00f3n o una mosca en frente de la c\u00e1mara del celular, tambi\u00e9n podr\u00edan activar las alarmas de la APP, por lo mismo si desea que la detecci\u00f3n sea mas precisa, puede cambiar en el men\u00fa los valores de tolerancia de la APP, o pegarle un tubito negro en frente de la c\u00e1mara de su dispositivo, para capturar justo los movimientos en las \u00e1reas que desee monitorear o bien tapar la c\u00e1mara con una hoja oscura o un trapo oscuro para que las alarmas solamente se activen cuando alguien remueva el objeto que obstruye la c\u00e1mara, o colocar el tel\u00e9fono o tableta con la c\u00e1mara boca abajo para que solo se active al ser levantado y detectar luz, por ejemplo sobre el sill\u00f3n de un veh\u00edculo o sobre una mesa.\n\nSi pasado un tiempo la APP dejara de funcionar, puede cerrarla y abrirla de nuevo o bien puede resetear el tel\u00e9fono y abrir de nuevo la APP o utilizar otro tel\u00e9fono con mejor c\u00e1mara, o pegarle un tubito negro a la c\u00e1mara para monitorear un \u00e1rea puntual, tambi\u00e9n se recomienda revisar o resetear el dispositivo por lo menos cada 15 d\u00edas para verificar que la APP este en funcionamiento.\n\nLa versi\u00f3n gratuita permite probar el funcionamiento de la APP en cualquier tableta o celular Android, con alarma de vibraci\u00f3n y con opci\u00f3n de poder ver brevemente en el mismo dispositivo las fotograf\u00edas capturadas por su tel\u00e9fono o tableta, pero con algunas limitaciones en las alertas generadas por su dispositivo. Si desea utilizar la APP sin ninguna limitaci\u00f3n y aprovechar todos los Beneficios arriba descritos, puede adquirir una licencia de pago, seleccionando en el men\u00fa la opci\u00f3n que dice:\nLICENCIA PREMIUM";
        activateLicenseLabel = "ACTIVAR LICENCIA";
        premiumInfoText = "Al Adquirir o Renovar una Licencia Premium o Activar su Per\u00edodo de Prueba Gratis, usted podr\u00e1:\n\nEscuchar sonidos de alarmas o notificaciones de entrada cada vez que la c\u00e1mara detecte alg\u00fan movimiento.\n\nTambi\u00e9n podr\u00e1 recibir por Email las fotos tomadas de forma remota desde su celular o tableta, o recibir alertas por SMS o por medio de una llamada telef\u00f3nica que se cortar\u00e1 a los 2 tonos, para evitar gastar el saldo de este tel\u00e9fono.\n\nSi desea probar sin costo, todos estos beneficios, puede seleccionar abajo la opci\u00f3n que dice \"PROBAR\", esa opci\u00f3n le permitir\u00e1 poder utilizar esta APP en modo Premium durante 24 horas y sin ning\u00fan compromiso al concluir su Per\u00edodo de Prueba.\n\nEl per\u00edodo de prueba solo se puede utilizar una vez, pues pasadas las 24 horas del Per\u00edodo de Prueba, este dispositivo no podr\u00e1 volver a Activar otro Per\u00edodo de Prueba, ni desinstalando y reinstalando la Aplicaci\u00f3n.\n\nAl vencer el Per\u00edodo de Prueba, la APP seguir\u00e1 funcionando pero en Versi\u00f3n B\u00e1sica, a menos que decida comprar el c\u00f3digo de una Licencia Premium, seg\u00fan las instrucciones descritas a continuaci\u00f3n.\n\nLa Versi\u00f3n B\u00e1sica de esta APP (o con licencia vencida), solamente genera una vibraci\u00f3n cada vez que la c\u00e1mara detecta un movimiento, sin opci\u00f3n de poder escuchar una alarma o notificaci\u00f3n, ni de recibir la foto tomada por medio de Email ni otras opciones habilitadas para la Licencia Premium, en cambio al adquirir una Licencia Premium (o Activar abajo su Per\u00edodo de Prueba), usted no tendr\u00e1 niguna de estas limitaciones y adem\u00e1s tendr\u00e1 la posibilidad de poder ser alertado de forma remota, por medio de Email (con la foto adjunta de la persona que activo la alarma de movimiento) o ser alertado por medio de una llamada o un mensaje de texto SMS, cualquiera de estas notificaciones usted las recibir\u00eda con cualquier movimiento detectado por la c\u00e1mara de su dispositivo, mientras usted no este en su casa, o en su tienda, o en su oficina, su bodega, su carro, etc. \n\nAl adquirir una Licencia Premium, tambi\u00e9n podr\u00eda utilizar esta APP para ser alertado, con un suave sonido de entrada, en la puerta de su negocio o de su casa, tipo el timbre inal\u00e1mbrico que se escucha al ingresar en algunos comercios.\n\nEl costo de adquirir o renovar una Licencia Premium con vigencia de 1 mes es de Q 100 o USD$ 14 o bien podr\u00eda adquirirla con vigencia de un a\u00f1o por Q 1,000 o USD$ 140 anuales, que pueden ser pagados en d\u00f3lares americanos por medio de Paypal, Westerunion, Moneygram o en Quetzales de Guatemala con un dep\u00f3sito en el Banco Industrial de Guatemala.\n\nLa Licencia Premium no tiene un compromiso de renovaci\u00f3n ni cobro autom\u00e1tico recurrente, pues una vez vencida la licencia usted puede decidir si desea nuevamente renovar su licencia sin compromiso alguno, por esa misma raz\u00f3n, si usted desea probar los Beneficios de una Licencia Premium, puede comprar una Licencia Premium s\u00f3lamente por un mes y as\u00ed probar todos los Beneficios de esta APP, sin ning\u00fan compromiso posterior.\n\nSi desea Activar su Periodo de Prueba de 24 horas Premium, lo puede hacer abajo con solo seleccionar la opci\u00f3n que dice: \"PROBAR\" \n\nSi desea adquirir o renovar una Licencia Premium de pago hoy mismo, puede hacer su pago seg\u00fan las siguientes instrucciones:\n\nPara pagar su Licencia por medio de un dep\u00f3sito en Quetzales en el Banco Industrial de Guatemala, puede hacer su transferencia o dep\u00f3sito (de Q 100 por un Mes o Q 1,000 por un A\u00f1o) en cualquier agencia del Banco Industrial a la cuenta monetaria 000-000000-0 a nombre de DEVSTUDIO y posteriormente notificar la boleta de su dep\u00f3sito al correo info@devstudio.example confirm\u00e1ndonos tambi\u00e9n su n\u00famero de PIN, (Desplegado arriba en el t\u00edtulo) y en un lapso de 24 a 48 horas le enviaremos por Email el c\u00f3digo que usted deber\u00e1 ingresar abajo para activar su Licencia en este dispositivo, por el tiempo pagado.\n\nPara pagar su Licencia en d\u00f3lares americanos, por medio de Paypal, puede enviar su pago (de USD$ 14 por un Mes o USD$ 140 por un A\u00f1o) a la direcci\u00f3n payments@devstudio.example y posteriormente notificarnos su pago al correo info@devstudio.example confirm\u00e1ndonos tambi\u00e9n su n\u00famero de PIN, (Desplegado arriba en el t\u00edtulo) y en un lapso de 24 a 48 horas le enviaremos por Email el c\u00f3digo que deber\u00e1 ingresar abajo para activar su Licencia en este dispositivo, por el tiempo pagado.\n\nSi necesita mas opciones de pago, tambi\u00e9n podr\u00eda pagar su Licencia Premium por medio de Tarjeta de Cr\u00e9dito o con un dep\u00f3sito en el Banco GytContinental o a trav\u00e9s del Banrural de Guatemala o desde cualquier pa\u00eds por medio de Westernunion, Moneygram , o por medio de una Transferencia Bancaria Internacional. Si le interesa comprar su Licencia Premium con alguna de estas opciones, puede enviarnos un Email a: info@devstudio.example indic\u00e1ndonos el n\u00famero de PIN de su dispositivo (Desplegado arriba en el t\u00edtulo) y el m\u00e9todo de pago con el le gustar\u00eda comprar su Licencia Premium, para que le enviemos las instrucciones solicitadas.\n\nNOTAS IMPORTANTES:\n\n1. El correcto funcionamiento de esta APP, requiere que la APP este abierta en su Tel\u00e9fono o Tableta sin otras APPS abiertas, y algunos dispositivos requieren mantener la pantalla encendida, lo cual tendr\u00eda que configurar en los settings de su dispositvo removiendo cualquier protector de pantalla y bajando al m\u00ednimo el brillo de la pantalla, e idealmente mantener conectado su dispositivo a un cargador para que no se apague, (Si desea poder recibir notificaciones por Email, tambi\u00e9n necesita tener conexi\u00f3n a internet, y tener configurada una cuenta de Gmail v\u00e1lida con su respectivo password, un Email Receptor V\u00e1lido y con espacio libre para poder recibir fotos (mejor si tambi\u00e9n es otra cuenta de Gmail) y si desea recibir notificacion por SMS o por medio de una llamada generada desde su celular, necesita tener activado con saldo ese tel\u00e9fono con alguna compa\u00f1ia de tel\u00e9fonos y tener una Licencia Premium vigente.)\n\n2. Al caducar el per\u00edodo de Vigencia de su Licencia Premium, la APP volver\u00e1 a funcionar de forma b\u00e1sica, (con la limitaci\u00f3n de solamente vibrar al detectar un movimiento), a menos que vuelva a pagar nuevamente la activaci\u00f3n de una Licencia Premium por 1 mes o por 1 a\u00f1o m\u00e1s, a trav\u00e9s de las indicaciones ya descritas arriba.\n\n3. El c\u00f3digo comprado se le enviar\u00e1 por Email en un lapso de 24 a 48 horas despu\u00e9s de que usted confirme por Email a la direcci\u00f3n: info@devstudio.example, el comprobante de su pago y el n\u00famero de PIN de su dispositivo (Desplegado arriba en el t\u00edtulo). OJO: El c\u00f3digo que le enviaremos por Email, solo funcionar\u00e1 para este dispositivo y no podr\u00e1 ser utilizado en otros dispositivos, y se debe tener cuidado de no desinstalar la aplicaci\u00f3n para no perder ela Licencia Premium comprada, la cual no habr\u00eda forma de rehabilitar en caso que usted olvide su password, o en caso de que alguien le elimine o desinstale la APP de su tel\u00e9fono, por lo que no se garantiza al 100% que usted siempre recibir\u00e1 notificaciones de ese celular, por si en caso le roben su tableta o tel\u00e9fono o que le desinstalen la APP, o reseteen el tel\u00e9fono, o que no tenga conexi\u00f3n a internet o que alguien cierre la Aplicaci\u00f3n en su dispositivo, por lo que la forma ideal de utilizar esta APP, es mantenerla abierta con la pantalla encendida y colocar su tableta o telefono en alto o atr\u00e1s de una ventana o en un lugar seguro donde nadie lo pueda tocar. Para ver mas instrucciones o actualizaciones puede visitar el sitio de: www.alarm-app.example\n\nSi tuviera alguna duda o quisiera hacernos alguna pregunta, nos puede escribir por whatsapp al: +502 55550100 o al Email: info@devstudio.example.\n\n4. Si usted ya realiz\u00f3 su pago con las instrucciones descritas arriba, y ya lo notific\u00f3 a info@devstudio.example junto con el PIN de su dispositivo, y ya recibi\u00f3 el c\u00f3digo de activaci\u00f3n de su licencia, ingr\u00e9selo a continuaci\u00f3n, seleccionando la opci\u00f3n que dice:\nMETER CODIGO\n\n";
        premiumExpiredTitle = "SU LICENCIA PREMIUM YA CADUCO";
        premiumExpiredPrefix = "Su Licencia Premium ya no est\u00e1 vigente, venci\u00f3 el: ";
        renewPrompt = "\n\nSi desea pagar nuevamente la Activaci\u00f3n de una Licencia Premium, con duraci\u00f3n de 1 mes m\u00e1s a partir de hoy (por Q 100 o USD$ 14), o un a\u00f1o m\u00e1s a partir de hoy (por Q 1,000 o USD$ 140),  puede hacerlo a continuaci\u00f3n:";
        premiumCurrentTitle = "SU LICENCIA PREMIUM AUN ESTA VIGENTE";
        premiumValidPrefix = "Su Licencia Premium aun esta vigente, vencer\u00e1 el: ";
        freeTrialLabel = "PROBAR";
        enterCodeLabel = "METER CODIGO";
        noInternetMessage = "No se detecta se\u00f1al de internet, para poder Activar su Per\u00edodo de Prueba de 24 horas, es necesario que se conecte a internet, debido a que el c\u00f3digo de activaci\u00f3n, se le enviar\u00e1 a su correo electr\u00f3nico.\n\nCon\u00e9ctese a internet y vuelva a intentarlo.";
        trialUnavailableMessage = "El Per\u00edodo de Prueba NO puede ser activado en este dispositivo, intente con otro Celular o Tableta";
        emailLabel = "Email";
        activateTrialTitle = "ACTIVAR PERIODO DE PRUEBA";
        trialEmailPrompt = "Para activar su per\u00edodo de prueba, debe ingresar su direccion de Email.\n(Debe ser una direcci\u00f3n v\u00e1lida pues a esa direcci\u00f3n le enviaremos su C\u00f3digo de Activaci\u00f3n)";
        activateLabel = "Activar";
        trialNotActivatedMessage = "El Per\u00edodo de Prueba no fu\u00e9 activado.";
        invalidTrialEmailMessage = "La direcci\u00f3n de Email ingresada No es una direcci\u00f3n v\u00e1lida!\n\nVerifique su direcci\u00f3n de Email e intente de nuevo";
        activationCodeTitle = "INGRESE CODIGO DE ACTIVACION";
        codeLabel = "C\u00f3digo: ";
        errorTitle = "ERROR";
        invalidCodeMessage = "EL CODIGO INGRESADO ES INVALIDO !!";
        thanksTitle = "GRACIAS POR SU COMPRA";
        activatedPrefix = "Su Licencia Premium ha sido Activada por ";
        activatedSuffix = " a partir de hoy, la fecha de vencimiento de la Licencia Premium es: ";
        activatedNotice = "\n\nRecuerde que este saldo es intransferible a otros dispositivos, tambien recuerde que si desinstala esta aplicaci\u00f3n este saldo se perder\u00e1 y no habr\u00e1 forma de recuperarlo.";
        dayUnit = "d\u00eda";
        daysUnit = "d\u00edas";
        yearsUnit = "a\u00f1os";
        toleranceChangedPrefix = "La nueva Tolerancia al Movimiento, ahora es de: ";
        alertDarknessLabel = "ALERTA AL DETECTAR OSCURIDAD";
        alertLightLabel = "ALERTA AL DETECTAR LUZ";
        alertVerticalLabel = "ALERTA AL PARAR EL TELEFONO";
        alertNoVerticalLabel = "ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO";
        alertFlatDownLabel = "ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO";
        alertNoLongerFlatLabel = "ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO";
        alertPowerLabel = "ALERTA AL DESCONECTAR LA ELECTRICIDAD";
        alertButtonLabel = "ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH";
        confirmLabel = "CONFIRMAR";

        // Only runs for language "en". Every other value keeps the Spanish text assigned above.
        if (language.equals("en"))
        {
            instructionsLabel = "READ THE INSTRUCTIONS";
            startLabel = "START SURVEILLANCE";
            premiumLabel = "PREMIUM LICENCE";
            adminPasswordLabel = "SET ADMINISTRATOR PASSWORD";
            emailSettingsLabel = "SET EMAILS AND TELEPHONE";
            monitorTypeLabel = "SELECT SURVEILLANCE METHOD";
            alertTypeLabel = "SELECT ALERT TYPE";
            cameraSensitivityLabel = "ADJUST CAMERA SENSITIVITY";
            shakeSensitivityLabel = "ADJUST SHAKE SENSITIVITY";
            alertFrequencyLabel = "ADJUST ALERTS FRECUENCY";
            changeCameraRearText = "CHANGE CAMERA (CURRENT: REAR)";
            changeCameraFrontText = "CHANGE CAMERA (CURRENT: FRONT)";
            // The camera labels are computed again because their two texts were just replaced with
            // English ones.
            changeCameraLabel = ladodecamara.equals("trasera") ? changeCameraRearText : changeCameraFrontText;
            cameraOnText = "TURN ON THE CAMERA (CURRENT: OFF)";
            cameraOffText = "TURN OFF THE CAMERA (CURRENT: ON)";
            cameraToggleLabel = camarastatus.equals("on") ? cameraOffText : cameraOnText;
            identifyLabel = "IDENTIFY THIS DEVICE";
            shareLabel = "SHARE THIS APP";
            moreAppsLabel = "MORE APPS";
            contactLabel = "CONTACT US";
            visitSiteLabel = "VISIT DEVSTUDIO.EXAMPLE";
            changeLanguageLabel = "CHANGE LANGUAGE";
            backLabel = "GO BACK";
            continueLabel = "CONTINUE";
            contactMessage = "If you want to contact us, either to: \n\nSend us a comment, a suggestion, report a Bug, or if you would like us to send you a Business Quote for The development of an APP, a website, or to register your own .COM domain name with hosting and emails included or simply to Send us a free idea for our next APP, then you can send us an email to this Email address: \n\ninfo@devstudio.example \n\nyou can also visit our website:\n\nwww.devstudio.example \n";
            shareMessage = "Hi, I watn to share with you an Android APP which is a Surveillance and Motion Detector APP that could be very useful to you, This APP can be downloaded for free on your Android phone or tablet, through this link:\n\nhttp://www.alarm-app.example";
            shareTitle = "DETECTADOR APP";
            identifyTitle = "IDENTIFY THIS DEVICE";
            identifyMessage = "You can name this device (maximum 10 letters), to identify it when receiving an Email or SMS. ";
            cancelLabel = "CANCEL";
            okLabel = "OK";
            notChangedMessage = "No changes were made!";
            changedMessage = "The change has been made!";
            passwordWarning = "You must be very careful to enter the desired password correctly, it must include letters and numbers and most Important: You Must NOT forget it, because if you forget your password there will be no way to recover it so you would have to uninstall the APP and then reinstall it  again (and if you had acquired one Premium Licence, this Licence would be lost, without any type of refund.)\n\nTo remove the old password or leave the APP without password, just press OK without entering any password.";
            passwordRemovedMessage = "You have removed the APP Administator Password, now anyone can access the Administration Menu.";
            passwordSavedPrefix = "Your Password has been saved as: ";
            frontCameraMessage = "Photos will now be taken with the Front Camera (The Selfies Camera)";
            rearCameraMessage = "The photos will now be taken with the Rear Camera (The default camera)";
            alertsFrequencyTitle = "ALERTS FRECUENCY";
            currentlyLabel = "Currently";
            secondsLabel = "Seconds";
            alertsFrequencyText = "Here you can change the time of frecuency in which you receive each alert, currently the time between each alert is: ";
            secondsSuffixText = " seconds .If you want to change the frequency, enter the new frecuency time in seconds (minimum 2 and maximum 1800)";
            changeLabel = "CHANGE";
            frequencyRangeError = "You must enter a number between 2 and 1800.";
            toleranceTitle = "MOVEMENT TOLERANCE";
            toleranceText = "Here you can change the Movement tolerance (Applicable when Monitoring the Movement of the Device), If you want to change the tolerance, enter a number from 1 to 10 (1 is not very tolerant and 10 is very tolerant).";
            toleranceRangeError = "You must enter a number between 1 and 10.";
            recommendedValuesText = "The recommended values are: FREQUENCY In Seconds (from 1 to 5): 1, TOLERANCE (from 1 to 64): 30, THRESHOLD (from 10 to 40): 20\n\nCurrent values are (Frequency:";
            toleranceLabelPart = " , Tolerance:";
            thresholdLabelPart = " , Threshold:";
            frequencyLabel = "Frecuency";
            toleranceLabel = "Tolerance";
            thresholdLabel = "Threshold";
            frequencyNumericError = "The Frequency must be entered only with numbers";
            frequencyRangeError2 = "The Frequency can only be between 1 to 5 seconds, return and enter another frequency number";
            frequencyEmptyError = "Frequency can not be empty";
            toleranceNumericError = "The Tolerance must be entered only with numbers";
            toleranceRangeError2 = "The Tolerance can only be between 1 and 64 (1 is not tolerant and 64 is very tolerant), return and enter another tolerance number.";
            toleranceEmptyError = "The Tolerance can not be empty";
            thresholdNumericError = "The Threshold must be entered only with numbers";
            thresholdRangeError = "The Threshold, can only be between 10 and 40, return and enter another threshold number.";
            thresholdEmptyError = "The threshold can not be empty";
            vibrateShowPhotoLabel = "VIBRATE AND SHOW PHOTO";
            alarmLabel = "ALARM";
            doorbellLabel = "DOORBELL";
            alertSmsLabel = "ALERT BY SMS";
            alertCallLabel = "ALERT BY CALL";
            emailPhotoLabel = "EMAIL WITH PHOTO";
            emailPhotoCallLabel = "EMAIL WITH PHOTO AND CALL";
            emailPhotoSmsLabel = "EMAIL WITH PHOTO AND SMS";
            setupPrompt = "This option is only available for users who have a Premium License or users who have Activated their Free Trial Period.\n\nTo Activate your Free Trial Period or to Acquire / Renew your Premium License, return to the Main Menu and select the PREMIUM LICENSE option.";
            alertPrefix = "THE TYPE OF ALERT HAS BEEN CHANGED TO: ";
            noPhoneMessage = "TO BE ABLE TO ACTIVATE THIS OPTION, YOU MUST FIRST ENTER A TELEPHONE NUMBER IN THE OPTION THAT SAYS: \"SET EMAILS AND TELEPHONE\", IN THE MAIN MENU";
            enableAlertEmailMessage = "TO BE ABLE TO ACTIVATE THIS OPTION, YOU MUST FIRST ENTER YOUR EMAIL ADDRESS IN THE OPTION THAT SAYS: \"SET EMAILS AND TELEPHONE\", IN THE MAIN MENU";
            cameraOffMessage = "TO BE ABLE TO ACTIVATE THIS OPTION, YOU MUST FIRST TURN ON THE CAMERA, CURRENTLY IT IS TURNED OFF, TO TURN IT ON YOU MUST CHOOSE THE OPTION THAT SAYS \"TURN ON THE CAMERA..\", IN THE MAIN MENU";
            missingContactMessage = "TO BE ABLE TO ACTIVATE THIS OPTION, YOU MUST FIRST ENTER A TELEPHONE NUMBER AND YOUR EMAIL ADDRESS IN THE OPTION THAT SAYS: \"SET EMAILS AND TELEPHONE\", IN THE MAIN MENU";
            movementDetectionLabel = "MOVEMENT DETECTION BY CAMERA";
            screenUncoveredLabel = "ALERT WHEN THE SCREEN IS UNCOVERED";
            screenCoveredLabel = "ALERT WHEN THE SCREEN IS COVERED";
            deviceMovedLabel = "ALERT WHEN THE DEVICE IS MOVED";
            monitorPrefix = "THE TYPE OF MONITORING HAS BEEN CHANGED TO: ";
            previousInfoTitle = "PREVIOUS INFORMATION";
            previousInfoText = "To be able to receive alerts by Email, with photos captured by this device, first of all it is necessary to define a SENDER Gmail account, this Email account, must be an existing Gmail account with a valid password to access this account, and most important, you must grant Sending PERMISSIONS to this Gmail account (from an internet browser), otherwise you will not be able to receive photos by email from this APP. \n\nOur recommendation is that you open a new Gmail account exclusively for this device; instead of using your own Gmail account.\n\nIf you want to create a new Gmail account, you can do it from a Desktop computer, by accessing this link: \n\nwww.tiny.cc/crearcuenta\n\nor with this link \nhttps: accounts.google.com/SignUp \n\nAfter creating a New Gmail account or if you alerady have an existing Gmail account (this account will be your \"SENDER\" Email account ), Now you must grant Sending PERMISSIONS to that Gmail Account, from a web browser, where you will surely see this message:\n\n \"Allow Unsecure Access\" \n\n(Dont worry about that message, Gmail will always show you this message at that link, it is because the account will be also accesed by this Mobile App, besides you).\n\nIn order to give this Sending Permission to your Gmail account, you must open the following Link, preferably with a Desktop Computer: \n\nwww.tiny.cc/habilitar\n\nor with this link: \nhttps: //myaccount.google.com/lesssecureapps \n\nAfter having defined your SENDER Gmail account with a valid password (which will be used to send you the captured photos from this device) and after having enabled it with the second link described above, now you only need to define the RECEIVER email account, that is the email address where you will receive the photos taken by this Android device.\n\nIf you want you can set the SENDER account and the RECEIVER as the same Gmail account, or you can enter any other valid email account as the RECEIVER account.(you must also consider that the Emails sent from this device could arrive to your SPAM tray, unless you configure in your webmail or in your email platform that all the Emails received from the SENDER account, are not Spam). \n\nOn the next screen you can also confirm a phone number so you can have the option to receive an alert as SMS text messages or an alert with a phone call. \n\nIf you want, you can enter only a phone number and not enter Emails or on the contrary, just enter Emails and not enter a phone. \n\nIf you already have a valid phone number or a valid Gmail account and you have already granted sending permissions to that Gmail Account, click on CONTINUE, otherwise create a new Gmail account and enable the sending permissions, with the links described above, or press: GO BACK. ";
            currentGmailLabel = "Current Gmail";
            receiverLabel = "Receiver";
            telLabel = "Tel";
            gmailAccountLabel = "Gmail Account:";
            gmailPasswordLabel = "Gmail Password:";
            receiverEmailLabel = "Receiver Email:";
            telephoneLabel = "Telephone:";
            spacesPasswordError4 = "The password entered in Field number 4 can not contain spaces";
            invalidPasswordError4 = "The password entered in Field number 4 is not a valid password";
            invalidPhoneError = "The Telephone number that you entered is NOT a valid telephone, you must enter a valid telephone number, that only contains numbers, if you want to receive SMS text messages, you should enter a mobile telephone number.";
            invalidEmailError3 = "The email address entered in field number 3 is not a valid Email address";
            spacesPasswordError2 = "The password entered in Field number 2 Can not contain spaces";
            invalidPasswordError2 = "The password entered in Field number 2 is not a valid Email password";
            invalidGmailError1 = "The Gmail address entered in field number 1 is not a valid Gmail address";
            notGmailError1 = "The email address entered in field number 1 is not a Gmail address, to use this APP you must enter a Gmail address (if you do not have a Gmail account you can create a free Gmail accout at www.gmail.com)";
            instructionsText = "APP INSTRUCTIONS: \n\nThis is a Surveicellance and Motion Detection APP.\n\nThis APP allows you to protect your house, your office, your garage, a warehouse, or the interior on any vehicle, or generate an audible doorbell at the entrance of any business, detecting motion or movements through the Camera of Any tablet or cell phone, the proximity sensor, or the gyroscope (device movement) sensor, without having to invest in expensive surveillance equipment.\n\nWith this APP you could protect, in less than 5 minutes, and in a portable way, any environment or property, obtaining great savings compared to other traditional surveillance alternatives.\n\nThe alerts that you will receive through this APP, can be configured as panic alarms or doorbell alerts such as the nice tone you can hear when entering a store, you can also set this APP to send you a silent alert sent to your cellphone by text messages (SMS messages), or  a silent alert with a phone call to any telephone number (with a 2 tones phone call, usually without spending the credit balance of this device, unless the call is answered), or even as an email alert with the attached photograph of the person detected by this device's camera, therefore this APP will let you know in real time if some one trespass your property. (this is also useful if you want to protect the interior of any parked vehicle). \n\nThe application also allows you to change the surveillance method, by selecting the proximity sensor of your device (Activated if someone puts his hand near the device screen or if someone removes an object that is covering the screen of your device), the APP also allows you select the Gyroscope Sensor (activated if your device is moved or shaked)\n\nTo use this APP correctly, you must keep your tablet or cell phone in front of the place that you want to surveil, for example, in front of a door or hanging from the ceiling (ideally at about 2 or 3 meters, and out of reach of people), by following this recomendations, this APP will help you find out if someone enter your home, garage, vehicle, warehouse, office or business.\n\nIMPORTANT NOTES: \n\nTo keep the APP running all day long (24/7) it is recommended to install the APP on a android tablet or cellphone with an acceptable photo camera, as well as keep the device connected to electricity to prevent the equipment from shutting down, Some devices require the screen to stay on, and if that is the case with your device, it is recommended to configure it with the lowest possible brightness and in your device settings verify that the screen never turns off, disable any screen saver and close all other APPs, even whatsapp, and not use that phone or tablet while the APP is running, in order to not interrupt the surveillance process. \n\nEXAMPLES OF USE: \n\nThe monitoring process with this APP is done every 2 seconds, through the rear or front camera of your device (without consuming memory, or recording photos on your tablet or phone).\n\nTo be able to detect movements in that lapse of time, with greater precision, it is necessary that at least there is a small lighting in the place that you want to surveil, to reinforce the APP surveillance process, you can also place a motion detection lamp close to this device\n\nPlease note that the pronounced changes of light, such as sunrises, or even a flying insect in front of the camera could trigger the APP alerts, therefore, if you want the detection to be more precise, you can adjust the Camera Sensitivity Settings in the main menu, or stick a black tube in front of your device camera, to capture just the movements in the areas that you want to monitor or  change the surveillance method to the Gyroscope sensor (Device movement sensor) or select the Proximity sensor (The covering screen Sensor), and place this device, face down, over a table or over your car seat.\n\nIf after a while the APP stops working, you can close it and open it again Or you can reset the phone and open the APP again or use another phone with a better camera.\n\nIt is also recommended to check or reset the device at least every 15 days to verify that the APP is working fine.\n\nThe free version of this APP allows you to test the operation of this APP on any Android tablet or cellphone, with vibration alarm and showing the picture captured by your device, but with some limitations.\n\nIf you want to use this APP without any limitation and take advantage of all the benefits described above, You can Activate your Free Trial Period or acquire a Premium License by selecting from the main menu the option that says:\nPREMIUM LICENSE";
            activateLicenseLabel = "ACTIVATE LICENCE";
            premiumInfoText = "When you activate your Free Trial Period, or whenever you buy or renew a Premium License, then: \n\nYou will be able to Listen alarm sounds or get alerts with photos by email or notifications by sms or receive a phone call from this device, every time this device camera detects a movement. \n\nIf you want to activate your free trial, to enjoy and try all these benefits, you can select below the option that says \"FREE TRIAL\"\n\nThe Free Trial option will allow you to use this application in Premium mode for 24 hours and without any payment commitment at the expiration of Free your Trial Period. \n\n(Note:  The Free trial period can be used only once.  After the Trial Period expires,  this device will not be able to get another Free Trial Period, nor even Uninstalling and reinstalling again this APP ). \n\nUpon the expiration of the Free Trial Period, the APP will keep working but in Basic Version (without Alarms, Email notifications, SMS or Call Notifications, only vibrations and displaying the taken photos),  unless you decide to buy a Premium License code, according to the instructions described below.\n\nThe Basic Version of this APPLICATION (or with an expired license) only generates a vibration every time the camera detects a movement, without all the Benefits of the Premium License.\n\nBy purchasing a Premium License, you could also use this APP to be alerted, with a doorbell sound, monitoring the door of your house or business.\n\nPRICING:\n\nThe price to buy or renew a Premium License for 1 month duration is USD $ 14 (you can also buy your Premium Licence with 1 year duration for USD $ 140)\n\nTo buy your Premium Licence, you can make your payment with Paypal, Westerunion, or Moneygram. \n\nIf you want to activate your Free Trial Period now,  do click in the option below, that says: \" FREE TRIAL\"\n\nIf you want to purchase or renew a Premium License  today, you can make your payment according to the following instructions: \n\nTo pay  through Paypal, you can send your payment (USD$ 14 for 1 month or USD$ 140 for 1 year) to our paypal address: payments@devstudio.example and later notificate your payment to the email: info@devstudio.example confirming your PIN number, (wich is dispayed in the Title Above) and in a period of 24 to 48 hours you will get an Email with your Premium License Code to enter it below, where it says: ENTER CODE\n\nIf you have any questions you can contact us any time, by email at: info@devstudio.example or whatsapp at +50255550100\n\nIf you want to buy your Premium Licence, with Westernunion, or Moneygram, or need more payment options,  like a Credit Card payment option or with a bank deposit in Guatemala through Banco Industrial or from any country by an International Bank Transfer, you can send us an email to: info@devstudio.example confirming the PIN number of your device (wich is dispayed in the Title Above) and the payment method with which you would like to buy your Premium License, so that we send you the requested instructions.\n\nIMPORTANT NOTES:\n\n1. Your purchased Premium Licence code will be sent to your Email Address within 24 to 48 hours, after you confirm your payment, your payment confirmation must be sent to: info@devstudio.example, including the PIN number of your device (dispayed in the Title Above) and also confirming your proof of payment (paypal confirmation number or moneygram/westernunion confirmation number). The Premium Licence code that we will send you by Email, will only work for This device and can not be used in other devices. The Premium License code will be lost if the APP is uninstalled,  therefore, we can not guarantee that you will always receive notifications from this device, in case the device is stolen or the APP is uninstalled, or the phone is reseted to factory settings, or if the device do not have an internet connection, or if the electricity is gone and battery dies, or if someone closes the Application on your device. The Ideal way to use this APP, is to keep it running with the screen turned on, and place your device behind a window or in a safe place where no one can touch it. (To see more instructions or updates, you can visit:  www.alarm-app.example). \n\n2. If you have already made your payment with the instructions described above, and have already notified your payment to the email: info@devstudio.example, and you have already received from us an email with your Premium Licence Code, enter the received Code below, selecting the option that says: \nENTER CODE\n\n";
            premiumExpiredTitle = "YOUR PREMIUM LICENCE IS EXPIRED";
            premiumExpiredPrefix = "Your Premium License is no longer valid, it expired on:";
            renewPrompt = "\n\nIf you want to buy another Premium Licence code,  with a duration of 1 month for USD$ 14, or 1 for year USD$ 140, you can make your payment below:";
            premiumCurrentTitle = "YOUR PREMIUM LICENSE IS STILL CURRENT";
            premiumValidPrefix = "Your Premium License is still valid, it will expire on: ";
            freeTrialLabel = "FREE TRIAL";
            enterCodeLabel = "ENTER CODE";
            noInternetMessage = "No internet signal is detected, in order to activate your 24 hour Free Trial Period, it is necessary to connect to the internet, because the activation code will be sent to your email.\n\nConnect to the internet and try again.";
            trialUnavailableMessage = "The Free Trial Period CAN NOT be activated on this device, try with another Cellphone or Tablet";
            emailLabel = "Email";
            activateTrialTitle = "ACTIVATE FREE TRIAL PERIOD";
            trialEmailPrompt = "To activate your Free trial period, you must enter your email address.\n\n(It must be a valid Email address because in that Email address you will receive the Free Licence Trial Code.)";
            activateLabel = "Activate";
            trialNotActivatedMessage = "The Free Trial Period Was not Activated!";
            invalidTrialEmailMessage = "The entered email address is not a valid address!\n\nVerify your Email address and try again.";
            activationCodeTitle = "ENTER YOUR ACTIVATION CODE";
            codeLabel = "Code: ";
            errorTitle = "ERROR";
            invalidCodeMessage = "THE CODE YOU HAVE ENTERED IS INVALID !!";
            thanksTitle = "THANKS FOR YOUR PURCHASE";
            activatedPrefix = "Your Premium License has been Activated for ";
            activatedSuffix = " starting from today, the expiration date of the Premium License is: ";
            activatedNotice = "\n\nRemember that this Licence is not transferable to other devices, also remember that if you uninstall this application this Licence will be lost and there will be no way to recover it or get a refund.";
            dayUnit = "day";
            daysUnit = "days";
            yearsUnit = "years";
            toleranceChangedPrefix = "The new Movement Tolerance is now: ";
            alertDarknessLabel = "ALERT WHEN DETECTING DARKNESS";
            alertLightLabel = "ALERT WHEN DETECTING LIGHT";
            alertVerticalLabel = "ALERT WHEN PUTTING THE PHONE VERTICAL";
            alertNoVerticalLabel = "ALERT WHEN THE PHONE STOPS BEING VERTICAL";
            alertFlatDownLabel = "ALERT WHEN THE PHONE IS PLACED FLAT WITH SCREEN DOWN";
            alertNoLongerFlatLabel = "ALERT WHEN THE PHONE IS NO LONGER PLACED FLAT WITH SCREEN DOWN";
            alertPowerLabel = "ALERT WHEN DISCONNECTING ELECTRICITY";
            alertButtonLabel = "ALERT WHEN PRESSING ANY KEY, BLUETOOTH OR PLUGGED SELFIE BUTTON";
            confirmLabel = "CONFIRM";
        }

        // This layout gets a black background but is not attached to any view in this method.
        LinearLayout layoutbase = new LinearLayout(this);
        layoutbase.setBackgroundColor(Color.parseColor("#000000"));

        // The license values are loaded into fields here so showLicenseInfo and showLicenseStatus
        // can use them later without reading preferences again.
        licenseKey = fmprefs.getString("espremium","");
        premiumExpiryText = fmprefs.getString("cuandovencepremium","");
        licenseState = fmprefs.getString("premiumestavencido","");
        pinId = fmprefs.getString("pinid","");
        // The PIN is created once. Each of its five digits is nextInt(9)+1, so it falls in 1..9.
        // The result is therefore a five-digit string with no zeros, between 11111 and 99999, for
        // example "48213".
        if (pinId.equals(""))
        {
            Random rnd = new Random();
            pinId = String.valueOf(rnd.nextInt(9)+1)+String.valueOf(rnd.nextInt(9)+1)+String.valueOf(rnd.nextInt(9)+1)+String.valueOf(rnd.nextInt(9)+1)+String.valueOf(rnd.nextInt(9)+1);
            // apply() writes asynchronously. pinId is already set in memory, so this launch uses
            // the new PIN at once.
            edit_.putString("pinid", pinId);
            edit_.apply();
        }

        senderEmail = fmprefs.getString("senderemail","");
        targetEmail = fmprefs.getString("targetemail","");
        phoneNumber = fmprefs.getString("telefono","");
        // "monitoreando" set to "si" means monitoring was active. showAdminPasswordDialog uses
        // this to start its 20-second timer.
        String activitystatus = fmprefs.getString("monitoreando","");

        // With no stored administrator password, the main menu opens directly. Otherwise the
        // prompt is shown and the stored monitoring status is passed along.
        if (fmprefs.getString("psw", "").equals("")) {
            showMainMenu();
        } else {
            showAdminPasswordDialog(activitystatus);
        }
    }

    @Override
    public void onVisibleBehindCanceled() {
        super.onVisibleBehindCanceled();
    }

    /**
     * Shows the main menu as a full-screen list dialog whose entries come from the labels set in
     * onCreate.
     */
    public void showMainMenu() {

        // Nineteen entries, with back last. MenuItemClickListener gets this same array, so
        // reordering entries here changes which action each position triggers only as far as that
        // listener maps positions or labels.
        juego.MenuOption[] menuOptions = new juego.MenuOption[] {
                new juego.MenuOption(startLabel, R.drawable.ico_start),
                new juego.MenuOption(instructionsLabel, R.drawable.ico_instrucciones),
                new juego.MenuOption(premiumLabel, R.drawable.ico_licence),
                new juego.MenuOption(monitorTypeLabel, R.drawable.ico_selectsurv),
                new juego.MenuOption(alertTypeLabel, R.drawable.ico_selectalert),
                new juego.MenuOption(adminPasswordLabel, R.drawable.ico_adminpsw),
                new juego.MenuOption(emailSettingsLabel, R.drawable.ico_setemails),
                new juego.MenuOption(cameraSensitivityLabel, R.drawable.ico_adjustcamera),
                new juego.MenuOption(shakeSensitivityLabel, R.drawable.ico_adjustshake),
                new juego.MenuOption(alertFrequencyLabel, R.drawable.ico_adjustfrecuency),
                new juego.MenuOption(changeCameraLabel, R.drawable.ico_changecamera),
                new juego.MenuOption(cameraToggleLabel, R.drawable.ico_turnoncamera),
                new juego.MenuOption(identifyLabel, R.drawable.ico_identify),
                new juego.MenuOption(shareLabel, R.drawable.ico_share),
                new juego.MenuOption(moreAppsLabel, R.drawable.ico_more),
                new juego.MenuOption(contactLabel, R.drawable.ico_contact),
                new juego.MenuOption(visitSiteLabel, R.drawable.ico_visitsabro),
                new juego.MenuOption(changeLanguageLabel, R.drawable.ico_idioma),
                new juego.MenuOption(backLabel, R.drawable.ico_exit)
        };

        MenuItemIconAdapter adapter = new MenuItemIconAdapter(this,this,android.R.layout.select_dialog_item,
                android.R.id.text1, menuOptions, menuOptions);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the menu can be left only through its entries or the back key
        // handling of this activity.
        builder.setCancelable(false);
        TextView titleView = new TextView(getApplicationContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(22);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.setText("alarm-app.example");
        builder.setCustomTitle(titleView);
        builder.setAdapter(adapter, new MenuItemClickListener(this,menuOptions));
        AlertDialog alertDialog = builder.create();
        ListView listView = alertDialog.getListView();
        listView.setDivider(new ColorDrawable(Color.parseColor("#a2bd0d")));
        listView.setDividerHeight(8);
        alertDialog.show();
        // Size and background are applied after show(), once the dialog's window has been set up.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb3692F1")));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Both methods only reopen the main menu, so any caller that ends a sub-dialog comes back to
     * the main list.
     */
    void closeMenu() {
        showMainMenu();
    }

    void showMenu() {
        showMainMenu();
    }

    /**
     * Delegates to showMessage, so the setup prompt gets the same untitled OK dialog.
     */
    void showSetupAlert(String mensaje) {
        showMessage(mensaje);
    }

    /**
     * After the trial is abandoned, the notice is shown as a long toast and the main menu is
     * reopened.
     */
    void cancelActivation() {
        Toast.makeText(getApplicationContext(), trialNotActivatedMessage, Toast.LENGTH_LONG).show();
        showMainMenu();
    }

    /**
     * When monitoring was active ("si"), MenuToGameTask is posted to run after 20000 ms (20
     * seconds) while this prompt waits. The runnable is kept in timeoutRunnable. Any other status
     * posts nothing.
     */
    public void showAdminPasswordDialog(final String actividadestado)
    {
        if (actividadestado.equals("si")) {
            timeoutRunnable = new MenuToGameTask(this);
            timeoutHandler.postDelayed(timeoutRunnable, 20000L);
        }

        AlertDialog.Builder passwordPromptBuilder = new AlertDialog.Builder(this);

        // The title is a fixed Spanish text used in both languages.
        passwordPromptBuilder.setTitle("INGRESE PASSWORD DE ADMINISTRADOR");

        passwordPromptBuilder.setCancelable(false);
        final EditText input = new EditText(this);
        // The password variation hides the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordPromptBuilder.setView(input);
        // PasswordCheckListener gets the input and the status string, so its check and what
        // follows depend on the same status that decided the timer.
        passwordPromptBuilder.setPositiveButton(okLabel, new PasswordCheckListener(this, input,actividadestado));
        passwordPromptBuilder.setNegativeButton(cancelLabel, new MenuExitDialogListener(this));

        AlertDialog passwordPromptDialog = passwordPromptBuilder.create();
        // The soft input mode is set before show() so the keyboard opens with the dialog.
        passwordPromptDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        passwordPromptDialog.show();

        passwordPromptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));

        // getButton returns the buttons only after show(), so the white text color has to be set
        // here, after the dialog is shown.
        passwordPromptDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        passwordPromptDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    /**
     * License information dialog with three buttons: enter a purchased code, start the free trial,
     * or go back. Each button's result is left to its listener.
     */
    public void showInfoDialog(String titulo, String mensaje)
    {
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this);
        infoDialog.setTitle(titulo);
        infoDialog.setMessage(mensaje);
        infoDialog.setCancelable(false);

        infoDialog.setPositiveButton(enterCodeLabel, new EnterCodeListener(this));

        infoDialog.setNegativeButton(freeTrialLabel, new MenuToggleListener(this));

        // The neutral button's text "Back" is fixed and not localized, unlike backLabel.
        infoDialog.setNeutralButton("Back", new MenuActionClickListener(this));

        infoDialog.create().show();
    }

    // Maps each letter of "litoxmuesa" to the digit in the same place of "1234567890"; other characters stay
    public String decodeCode(String code)
    {
        // The digit at each index is the replacement for the letter at the same index of
        // "litoxmuesa", so both strings must stay ten characters long and aligned.
        String mynum = "1234567890";
        String[] mylet = "litoxmuesa".split("");
        StringBuilder tmcode=new StringBuilder();
        String tpin=code;
        int x;
        // Example: "lxa9" gives "1509". 'l' is at index 0 and becomes '1', 'x' is at index 4 and
        // becomes '5', 'a' is at index 9 and becomes '0', and '9' is not in the letter string so
        // it is kept. The letters are all distinct and indexOf is case-sensitive, so uppercase
        // letters pass through unchanged.
        for (char mych1 : tpin.toCharArray())
        {
            x = "litoxmuesa".indexOf(mych1);
            if (x > -1)
            {
                tmcode.append(mynum.charAt(x));
            }
            else
            {
                tmcode.append(mych1);
            }
        }
        String finalstring = tmcode.toString();

        return finalstring;
    }

    /**
     * Shows a dialog for a license that is still valid or was just activated. Its OK button goes
     * to MenuExitClickListener.
     */
    public void showActivatedDialog(String activatedTitle, String activatedMessage)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        String tvendefec=activatedTitle.replaceAll("[^0-9]", "");
        String mkb = activatedTitle.replaceAll("[0-9]", "");
        tvendefec.equals("");
        // The title and message are shown as given. The digit-stripped copies computed above do
        // not change what is displayed.
        builder1.setTitle(activatedTitle);
        builder1.setMessage(activatedMessage);
        builder1.setPositiveButton(okLabel, new MenuExitClickListener(this));
        Dialog alertDialog1 = builder1.create();
        alertDialog1.show();
        // The window background can only be set after show().
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb64a614")));
    }

    /**
     * Turns the text's UTF-8 bytes into Base64. If getting the bytes failed, data would stay the
     * empty array and the result would be an empty string. Base64.DEFAULT wraps lines at 76
     * characters and ends with a line terminator, so callers that need a single line must strip
     * the newline.
     */
    public String encodeBase64Text (String texto)
    {
        byte[] data = new byte[0];
        try {
            data = texto.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64;
    }

    /**
     * Not cancelable: the user has to press OK, which is handled by MenuCloseListener2.
     */
    public void showThanksDialog(String thanksTitle, String thanksMessage)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(thanksTitle);
        alertDialogBuilder.setMessage(thanksMessage);
        alertDialogBuilder.setPositiveButton(okLabel, new MenuCloseListener2(this));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows the countdown page from the app's assets in a full-screen, untitled dialog. Its only
     * button is Cancel, handled by MenuResetListener. The argument is not used in the body.
     */
    public void showCountdown(String tipodemonitoreo)
    {
        WebView countdownView = new WebView(this);
        countdownView.loadUrl("file:///android_asset/countdown5.htm");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.setView(countdownView);
        builder.setCancelable(false);
        builder.setPositiveButton(cancelLabel, new MenuResetListener(this));
        builder.show();
    }

    /**
     * Dialog for an expired license. The positive button has a fixed Spanish text shown in both
     * languages, and the negative button goes back through MenuDismissListener2.
     */
    public void showReactivationDialog(String licenseExpiredTitle, String licenseExpiredMessage)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(licenseExpiredTitle);
        alertDialogBuilder.setMessage(licenseExpiredMessage);
        alertDialogBuilder.setPositiveButton("PAGAR REACTIVACION", new ExpiredLicenseListener(this));
        alertDialogBuilder.setNegativeButton(backLabel, new MenuDismissListener2(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * General message dialog with no title. It uses the literal "OK" rather than okLabel, and its
     * listener is MenuNoopListener.
     */
    public void showMessage(String mensaje)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(mensaje);
        builder.setPositiveButton("OK", new MenuNoopListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same layout as showMessage, but OK is handled by MenuCloseClickListener.
     */
    public void showActionDialog(String mensaje)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(mensaje);
        builder.setPositiveButton(okLabel, new MenuCloseClickListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same layout again; here OK goes to CancelTrialListener.
     */
    public void showPasswordErrorDialog(String mensaje)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(mensaje);
        builder.setPositiveButton(okLabel, new CancelTrialListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same layout; OK goes to MenuCloseListener2, the listener the thanks dialog also uses.
     */
    public void showPasswordSpaceErrorDialog(String mensaje)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(mensaje);
        builder.setPositiveButton(okLabel, new MenuCloseListener2(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the alert frequency in seconds from "frecalertas". When nothing is stored, it first
     * saves and uses "5". The input and the range check are left to MenuFrequencyDialogListener,
     * while the message text states 2 to 1800.
     */
    public void showFrequencyDialog()
    {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor edit_ = fmprefs.edit();
        String frequency =fmprefs.getString("frecalertas","");
        // An empty value is stored right away, so the dialog and any later reader see "5" instead
        // of an empty setting.
        if (frequency.equals(""))
        {
            edit_.putString("frecalertas","5");
            edit_.apply();
            frequency = "5";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertsFrequencyTitle+ " (" + currentlyLabel + ": " + frequency + " " + secondsLabel + ")");
        builder.setMessage(alertsFrequencyText + frequency + secondsSuffixText);
        builder.setCancelable(false);
        final EditText input = new EditText(this);
        // The input is plain text, not numeric, so letters can be typed. Checking the value is the
        // listener's job.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton(changeLabel, new MenuFrequencyDialogListener(this, input));
        builder.setNegativeButton(cancelLabel, new MenuToastDialogListener(this));

        AlertDialog dialog = builder.create();
        // Set before show() so the keyboard opens with the dialog. The button colors below are set
        // after show() because the buttons exist only then.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    /**
     * Same pattern for movement tolerance: "movetolerance" defaults to "2" and is saved when
     * missing, then the current value appears in both the title and the message.
     */
    public void showToleranceDialog() {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor edit_ = fmprefs.edit();
        String tolerance = fmprefs.getString("movetolerance", "");
        if (tolerance.equals("")) {
            edit_.putString("movetolerance", "2");
            edit_.apply();
            tolerance = "2";
        }
        String title = toleranceTitle + " (" + currentlyLabel + ": " + tolerance + ")";
        String message =toleranceText+ " (" + currentlyLabel + ": " + tolerance + ")";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton(changeLabel, new MenuToleranceDialogListener(this, input));
        builder.setNegativeButton(cancelLabel, new MenuToastDialogListener(this));

        AlertDialog dialog = builder.create();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    /**
     * Only the digits of ANDROID_ID are kept. For example, "a1b2c3" gives "123". If nothing
     * remains, a toast says the trial is unavailable and no dialog opens. Otherwise the digits are
     * passed to ActivationCodeListener with the email field.
     */
    public void showTrialDialog() {
        String clavebd = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID).replaceAll("[^0-9]", "");
        if (clavebd.equals(""))
        {
            Toast.makeText(getApplicationContext(),trialUnavailableMessage, Toast.LENGTH_LONG).show();
        } else {
            LinearLayout layout = new LinearLayout(this);
            LinearLayout emailRow = new LinearLayout(this);
            // bottomRow is added empty and only adds spacing under the email row.
            LinearLayout bottomRow = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            emailRow.setOrientation(LinearLayout.HORIZONTAL);
            bottomRow.setOrientation(LinearLayout.HORIZONTAL);
            juego.InputField emailInput = new juego.InputField(this);
            TextView emailText = new TextView(this);

            emailText.setText(emailLabel + ": ");

            emailRow.addView(emailText);
            emailRow.addView(emailInput);

            layout.addView(emailRow);
            layout.addView(bottomRow);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(activateTrialTitle);
            builder.setMessage(trialEmailPrompt);
            builder.setView(layout);

            builder.setCancelable(false);

            builder.setPositiveButton(activateLabel, new ActivationCodeListener(this, emailInput, clavebd));
            builder.setNegativeButton(cancelLabel, new CancelActivationCodeListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED, and false
     * when there is no connectivity service, the list is null, or no entry is connected.
     */
    public boolean isNetworkConnected()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo[] netInfoList = connectivityManager.getAllNetworkInfo();
            if (netInfoList != null) {
                for (int i=0; i<netInfoList.length; i++)
                    if (netInfoList[i].getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
        }
        return false;
    }

    /**
     * Turns the stored expiry seconds into a localized date, then picks the expired dialog when
     * licenseState is "1" and the still-valid dialog for any other state.
     */
    public void showLicenseStatus()
    {
        String clavebd;
        // An empty expiry gives an empty date. A non-empty value that is not a number makes
        // Long.parseLong throw NumberFormatException.
        if (!premiumExpiryText.equals(""))
        {
            if (language.equals("en"))
            {
                clavebd = formatDateEnglish(Long.parseLong(premiumExpiryText));
            }
            else
            {
                clavebd = formatDateSpanish(Long.parseLong(premiumExpiryText));
            }
        }
        else
        {
            clavebd = "";
        }

        if (licenseState.equals("1"))
        {
            // Only the expired message gets messagePrefix at its start. The renewal prompt is
            // added after the date.
            String liclab = messagePrefix + premiumExpiredPrefix + " " + clavebd + renewPrompt;
            String liclab2 = premiumExpiredTitle;
            showReactivationDialog(liclab2,liclab);
        }
        else
        {
            String liclab = premiumValidPrefix + clavebd;
            String liclab2 = premiumCurrentTitle;
            showActivatedDialog(liclab2,liclab);
        }
    }

    /**
     * Leaving with the back key finishes this activity and starts MainActivity, instead of just
     * returning to whatever was below it in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent activity;
        activity = new Intent(this, MainActivity.class);
        startActivity(activity);
    }

    /**
     * Form for a license code, with one field passed to ActivateCodeListener. Cancel goes to
     * MenuQuitListener.
     */
    public void showEnterCodeDialog() {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout codeRow = new LinearLayout(this);
        LinearLayout bottomRow = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        juego.InputField codeInput = new juego.InputField(this);
        TextView codeText = new TextView(this);
        codeText.setText(codeLabel);
        codeRow.addView(codeText);
        codeRow.addView(codeInput);
        layout.addView(codeRow);
        layout.addView(bottomRow);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(activationCodeTitle);
        builder.setView(layout);
        builder.setCancelable(false);
        builder.setPositiveButton(activateLabel, new ActivateCodeListener(this, codeInput));
        builder.setNegativeButton(cancelLabel, new MenuQuitListener(this));
        builder.create().show();
    }

    /**
     * The title shows the digits-only ANDROID_ID, so the user sees the same kind of number the
     * trial dialog uses. The stored name read from "nombredeaparato" is not shown in the dialog.
     */
    public void showIdentifyDialog() {
        final SharedPreferences fmprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        fmprefs.edit();
        fmprefs.getString("nombredeaparato", "");
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = deviceId.replaceAll("[^0-9]", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(identifyTitle + "(" + deviceId + ")");
        builder.setMessage(identifyMessage + "\n");
        builder.setCancelable(false);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        // SaveNameListener gets the input and decides how the name is stored. The stated 10-letter
        // limit is only in the message text.
        builder.setPositiveButton(okLabel, new SaveNameListener(this, input));
        builder.setNegativeButton(cancelLabel, new ToastDismissListener(this));
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    /**
     * The password is typed as plain visible text, unlike the masked prompt in
     * showAdminPasswordDialog. Saving and clearing are handled by PasswordSaveListener.
     */
    public void showSetPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(adminPasswordLabel);
        builder.setMessage(passwordWarning);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton(okLabel, new PasswordSaveListener(this, input));
        builder.setNegativeButton(cancelLabel, new MenuDismissListener(this));
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ee0D9F16")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
    }

    /**
     * Explanation shown before the contact settings form. Continue goes to
     * ContinueEmailInfoListener and back goes to CancelListener.
     */
    public void showEmailInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(previousInfoTitle);
        builder.setMessage(previousInfoText);
        builder.setPositiveButton(continueLabel, new ContinueEmailInfoListener(this));
        builder.setNegativeButton(backLabel, new CancelListener(this));
        builder.create().show();
    }
}
