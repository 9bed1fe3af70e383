package subs.stub

/**
 * 存根类 E
 */
class StubE
