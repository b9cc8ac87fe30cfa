/*
 * Result type of the cashback contract; it carries no data.
 */
package com.selmetec.youla.webview.contract

class CashBackResult
