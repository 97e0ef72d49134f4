// A stand-in for firebase-common-ktx's Firebase entry point (Google Maven only).
package com.google.firebase.ktx

object Firebase
