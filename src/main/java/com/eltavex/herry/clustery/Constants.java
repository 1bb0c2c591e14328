package com.eltavex.herry.clustery;

/**
 * Endpoint URLs for payment requests. All of them point at staging hosts, so any request built
 * from them goes to the staging service.
 */
public class Constants
{

   //VA Generation Page URL
   public static String URL_REQUEST_VACODE = "https://demomerchant.doku.com/va_generate_staging.php";
   
   //Charging Doku dan CC
   public static final String URL_CHARGING_DOKU_DAN_CC = "https://staging.doku.com/api/payment/paymentMip";
   //Charging Clickpay Mandiri
   public static final String URL_CHARGING_MANDIRI_CLICKPAY = "https://staging.doku.com/api/payment/PaymentMIPDirect";
   public static final String URL_GENERATE_PAY_CODE = "https://staging.doku.com/api/payment/doGeneratePaymentCode";
   
}
