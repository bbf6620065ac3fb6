package storage;

// Stand-in for firebase-messaging's token store, FirebaseMessaging's static k: the token this device was given.
public class MessagingStore {
    public String token;
}
