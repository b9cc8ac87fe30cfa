package com.selmetec.youla.support.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int anti_fraud_guide;

    public static final int chat_anti_fraud_mail;

    public static final int chat_anti_fraud_phone;

    public static final int help_title;

    public static final int help_url;

    public static final int licence_agreement_title;

    public static final int licence_agreement_url;

    public static final int privacy_policy_title;

    public static final int privacy_policy_url;

    public static final int recommendation_tech_title;

    public static final int recommendation_tech_url;

    public static final int safe_deal_oferta_url;

    public static final int stories_oferta_url;

    public static final int support_service_title;

    public static final int support_service_url;

    public static final int vk_connect_list_permissions_url;

    public static final int vk_connect_url;

    public static final int youla_rules_url;

    public static final int youla_safe_deal_delivery_url;

    public static final int youla_safe_deal_payment_form_url;

    public static final int youla_safe_deal_rules_url;

    public static final int youla_tariff_my_target_offer;

    public static final int youla_tariff_my_target_rules;

    public static final int youla_tariff_offer;

    static {
      anti_fraud_guide = 2132017328;
      chat_anti_fraud_mail = 2132017529;
      chat_anti_fraud_phone = 2132017530;
      help_title = 2132018003;
      help_url = 2132018004;
      licence_agreement_title = 2132018069;
      licence_agreement_url = 2132018070;
      privacy_policy_title = 2132018591;
      privacy_policy_url = 2132018592;
      recommendation_tech_title = 2132018733;
      recommendation_tech_url = 2132018734;
      safe_deal_oferta_url = 2132018838;
      stories_oferta_url = 2132019090;
      support_service_title = 2132019101;
      support_service_url = 2132019102;
      vk_connect_list_permissions_url = 2132019938;
      vk_connect_url = 2132019958;
      youla_rules_url = 2132020805;
      youla_safe_deal_delivery_url = 2132020806;
      youla_safe_deal_payment_form_url = 2132020807;
      youla_safe_deal_rules_url = 2132020808;
      youla_tariff_my_target_offer = 2132020809;
      youla_tariff_my_target_rules = 2132020810;
      youla_tariff_offer = 2132020811;
    }

    private string() {
    }
  }
}
