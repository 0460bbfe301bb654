/*
 * Subscribes a given object to named event streams according to its runtime type, and separately
 * forwards events as an Android broadcast. instance() hands out one shared instance.
 * generate(bindObject) tests the object's class against a series of screen classes. For each match
 * it subscribes to Apollo's flowable for that tag, subscribing on the IO scheduler and delivering
 * on the MAIN one, and calls a method on the object for each emission. Every subscription created
 * goes into one ApolloBinderImpl, which is returned as the caller's single handle. broadcastEvent
 * does not depend on generate and needs only Apollo's context and serializer.
 */
package com.lorsalix.apollo.generate;

import android.content.Intent;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Suppresses all warnings for the class, including those for the raw DisposableSubscriber type
 * used in each subscription below.
 */
@SuppressWarnings("all")
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {

  /**
   * Lazily created shared instance. It is assigned only inside the synchronized instance(), so
   * concurrent first calls cannot each create their own.
   */
  private static ApolloBinderGenerator sInstance;

  /**
   * Synchronized on the class, so the null check and the assignment below act as one step. The
   * first call creates the instance, and every later call returns that same object.
   */
  public static synchronized ApolloBinderGenerator instance() {
    if (sInstance == null) {

      sInstance = new ApolloBinderGeneratorImpl();
    }

    return sInstance;
  }

  /**
   * Sends the event as a broadcast Intent with action "apollo", carrying the serialized event
   * under the "event" extra. When Apollo has no context, nothing is sent and no error is raised.
   */
  @Override
  public void broadcastEvent(Event event) {
    // The cast on the next lines is reached only after this instanceof test has passed, so it
    // cannot throw ClassCastException.
    if (Apollo.getContext() != null && Apollo.getContext() instanceof android.content.Context) {
      Intent intent = new Intent("apollo");
      android.content.Context context = (android.content.Context) Apollo.getContext();
      // The extra holds whatever Apollo's serializer returns for the event. A receiver of the
      // "apollo" action has to read the "event" key and turn it back with a matching serializer.
      intent.putExtra("event", Apollo.getSerializer().serialize(event));
      context.sendBroadcast(intent);
    }
  }

  /**
   * Builds one binder for bindObject holding the subscription from every class check that matches.
   * bindObject must not be null, because the first check calls getClass() on it. The checks use
   * isAssignableFrom, so a subclass of a listed screen gets the same subscriptions. An object
   * matching no check gets an empty binder. Example: a LoginCodeActivity matches two checks and
   * ends with login_success and then login_wx_resp.
   */
  @Override
  public ApolloBinder generate(Object bindObject) {
    // Each Disposable created below is passed to add() on this object, which is returned at the
    // end, so the caller receives all subscriptions through it.
    ApolloBinderImpl apolloBinder = new ApolloBinderImpl(bindObject);

    // MainActivity matches three separate checks in this method: login_out here, then to_order and
    // login_success further down. A MainActivity's binder therefore holds three subscriptions.
    if (com.yx.singer.home.MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      // Each chain follows the same pattern. toFlowable(tag) selects the event name. subscribeOn
      // IO makes the subscribing happen on that scheduler. observeOn MAIN makes onNext run on the
      // main scheduler. subscribeWith returns the subscriber itself, which serves as the
      // Disposable.
      Disposable manager_login_out = Apollo.toFlowable("login_out")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            // Completion and errors are not acted on in any subscription here, so calling the
            // screen method is the only reaction to a stream.
            @Override
            public void onComplete() {
            }

            // An error is dropped without logging. Under Reactive Streams rules no onNext follows
            // an onError, so this screen then stops receiving login_out events.
            @Override
            public void onError(Throwable t) {
            }

            // The payload arg is not used, so any emission on login_out triggers loginOut().
            @Override
            public void onNext(Object arg) {
              // The try/catch keeps an exception thrown by the screen method inside onNext, so it
              // never propagates out of the callback and later events are still delivered.
              try {
                ((com.yx.singer.home.MainActivity) bindObject).loginOut();
              } catch (Exception ignored) {
              }
            }
          });
      // The subscription is kept in the binder rather than in the local variable, which goes out
      // of scope at the end of this if block.
      apolloBinder.add(manager_login_out);
    }

    // EditUserInfoActivity gets login_wx_bind here and login_out later in the method.
    if (com.yx.singer.home.mine.EditUserInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_wx_bind = Apollo.toFlowable("login_wx_bind")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                // Only a String payload is passed to bindWx. A payload of any other type is
                // skipped without a call.
                if (arg instanceof java.lang.String) {
                  ((com.yx.singer.home.mine.EditUserInfoActivity) bindObject).bindWx((java.lang.String) arg);
                }
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_wx_bind);
    }

    // CallServiceActivity is checked twice, for queray_user_order here and for to_order further
    // down, and both subscriptions go into the same binder.
    if (com.yx.singer.home.CallServiceActivity.class.isAssignableFrom(bindObject.getClass())) {
      // OrderDetailActivity also subscribes to queray_user_order below, so both screens, when
      // bound, react to this tag, each through its own updateUserOrder().
      Disposable manager_queray_user_order = Apollo.toFlowable("queray_user_order")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.CallServiceActivity) bindObject).updateUserOrder();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_queray_user_order);
    }

    // Six classes subscribe to login_success in this method: LoginByPassActivity,
    // LoginCodeActivity, LoginActivity, HomeFragment, MainActivity and ListFragment. Each bound
    // screen holds its own subscription and calls its own loginSuccess().
    if (com.yx.singer.home.login.LoginByPassActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.login.LoginByPassActivity) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    // HomeFragment handles pass_location_permiss and agree_private here and login_success further down.
    if (com.yx.singer.home.fragment.HomeFragment.class.isAssignableFrom(bindObject.getClass())) {
      // pass_location_permiss only triggers passPermiss(), and the payload is ignored.
      Disposable manager_pass_location_permiss = Apollo.toFlowable("pass_location_permiss")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.HomeFragment) bindObject).passPermiss();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_pass_location_permiss);
      // A second subscription made in the same if block, so this one HomeFragment check adds two
      // Disposables to the binder.
      Disposable manager_agree_private = Apollo.toFlowable("agree_private")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.HomeFragment) bindObject).agreePrivate();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_agree_private);
    }

    // LoginCodeActivity also receives login_wx_resp further down, so its binder holds
    // login_success first and login_wx_resp second.
    if (com.yx.singer.home.login.LoginCodeActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.login.LoginCodeActivity) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    // LoginActivity follows the same pattern as LoginCodeActivity: login_success here, and
    // login_wx_resp with a String payload later.
    if (com.yx.singer.home.login.LoginActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.login.LoginActivity) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    // to_order is subscribed by CallServiceActivity here and by MainActivity just below, and each
    // calls its own toOrderList().
    if (com.yx.singer.home.CallServiceActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_to_order = Apollo.toFlowable("to_order")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.CallServiceActivity) bindObject).toOrderList();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_to_order);
    }

    if (com.yx.singer.home.MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_to_order = Apollo.toFlowable("to_order")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.MainActivity) bindObject).toOrderList();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_to_order);
    }

    // OrderDetailActivity gets only this one subscription in the method, so its binder holds a
    // single Disposable.
    if (com.yx.singer.home.order.OrderDetailActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_queray_user_order = Apollo.toFlowable("queray_user_order")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.order.OrderDetailActivity) bindObject).updateUserOrder();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_queray_user_order);
    }

    if (com.yx.singer.home.login.LoginCodeActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_wx_resp = Apollo.toFlowable("login_wx_resp")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                // The String check guards the cast, so a payload of another type leads to no call
                // rather than a ClassCastException.
                if (arg instanceof java.lang.String) {
                  ((com.yx.singer.home.login.LoginCodeActivity) bindObject).loginWxResp((java.lang.String) arg);
                }
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_wx_resp);
    }

    if (com.yx.singer.home.fragment.HomeFragment.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.HomeFragment) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    // MineFragment has two separate checks, update_user_info here and update_service_user_info
    // next. They call getUserInfo() and getServiceUserInfo() respectively, and both ignore the
    // payload.
    if (com.yx.singer.home.fragment.MineFragment.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_update_user_info = Apollo.toFlowable("update_user_info")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.MineFragment) bindObject).getUserInfo();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_update_user_info);
    }

    if (com.yx.singer.home.fragment.MineFragment.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_update_service_user_info = Apollo.toFlowable("update_service_user_info")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.MineFragment) bindObject).getServiceUserInfo();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_update_service_user_info);
    }

    // login_wx_resp is subscribed by three login screens: LoginCodeActivity, LoginActivity and
    // LoginByPassActivity. Each passes a String payload to its own loginWxResp().
    if (com.yx.singer.home.login.LoginActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_wx_resp = Apollo.toFlowable("login_wx_resp")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                if (arg instanceof java.lang.String) {
                  ((com.yx.singer.home.login.LoginActivity) bindObject).loginWxResp((java.lang.String) arg);
                }
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_wx_resp);
    }

    // login_out reaches both MainActivity and EditUserInfoActivity, and each calls its own
    // loginOut().
    if (com.yx.singer.home.mine.EditUserInfoActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_out = Apollo.toFlowable("login_out")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.mine.EditUserInfoActivity) bindObject).loginOut();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_out);
    }

    // ListFragment gets update_order here and login_success at the end of the method. update_order
    // calls updateList() whatever the payload.
    if (com.yx.singer.home.fragment.ListFragment.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_update_order = Apollo.toFlowable("update_order")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.ListFragment) bindObject).updateList();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_update_order);
    }

    // This is MainActivity's third subscription, added after login_out and to_order.
    if (com.yx.singer.home.MainActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.MainActivity) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    if (com.yx.singer.home.login.LoginByPassActivity.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_wx_resp = Apollo.toFlowable("login_wx_resp")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                if (arg instanceof java.lang.String) {
                  ((com.yx.singer.home.login.LoginByPassActivity) bindObject).loginWxResp((java.lang.String) arg);
                }
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_wx_resp);
    }

    // Every check is a separate if, not an else branch. The order of the blocks therefore only
    // decides the order in which Disposables are added to the binder.
    if (com.yx.singer.home.fragment.ListFragment.class.isAssignableFrom(bindObject.getClass())) {
      Disposable manager_login_success = Apollo.toFlowable("login_success")
          .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
          .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
          .subscribeWith(new DisposableSubscriber() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Object arg) {
              try {
                ((com.yx.singer.home.fragment.ListFragment) bindObject).loginSuccess();
              } catch (Exception ignored) {
              }
            }
          });
      apolloBinder.add(manager_login_success);
    }

    // Returned even when no check matched, so the caller always gets a binder, possibly one with
    // no subscriptions.
    return apolloBinder;
  }
}
