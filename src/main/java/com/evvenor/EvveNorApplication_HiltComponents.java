/*
 * Declares the Dagger component tree for the application. SingletonC is the root, and each nested
 * Subcomponent class becomes a child when its parent's modules list names the small module that
 * declares it. The links shown give SingletonC the children ActivityRetainedC and ServiceC,
 * ActivityRetainedC the children ActivityC and ViewModelC, ActivityC the children FragmentC and
 * ViewC, and FragmentC the child ViewWithFragmentC. A child is built only through its Builder,
 * which is reached from an existing parent, so each level must exist before the one below it.
 */
package com.evvenor;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.evvenor.di.CarsModule;
import com.evvenor.di.DataStoreModule;
import com.evvenor.di.HttpClientModule;
import com.evvenor.di.LocationModule;
import com.evvenor.di.LoggersModule;
import com.evvenor.di.OrdersModule;
import com.evvenor.di.TermsModule;
import com.evvenor.di.TutorialsModule;
import com.evvenor.di.UserModule;
import com.evvenor.di.WorkersModule;
import com.evvenor.ui.addcar.AddCarActivity_GeneratedInjector;
import com.evvenor.ui.addcar.AddCarViewModel_HiltModules;
import com.evvenor.ui.choosecar.ChooseCarActivity_GeneratedInjector;
import com.evvenor.ui.choosecar.ChooseCarViewModel_HiltModules;
import com.evvenor.ui.main.MainActivity_GeneratedInjector;
import com.evvenor.ui.main.MainViewModel_HiltModules;
import com.evvenor.ui.review.ReviewActivity_GeneratedInjector;
import com.evvenor.ui.review.ReviewViewModel_HiltModules;
import com.evvenor.ui.splash.SplashActivity_GeneratedInjector;
import com.evvenor.ui.splash.SplashViewModel_HiltModules;
import com.evvenor.ui.tutorial.TutorialActivity_GeneratedInjector;
import com.evvenor.ui.tutorial.TutorialViewModel_HiltModules;
import com.evvenor.ui.user.UserActivity_GeneratedInjector;
import com.evvenor.ui.user.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components in Hilt.
 */
public final class EvveNorApplication_HiltComponents {
  /**
   * The constructor is private, so the class cannot be created from outside; it only groups the
   * nested component and module types.
   */
  private EvveNorApplication_HiltComponents() {}

  /**
   * Fragment-level child of ActivityC. It installs ViewWithFragmentCBuilderModule, which makes
   * ViewWithFragmentC its child, and its entry points hand out the default view-model factories
   * and the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = EvveNorApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder, so code asking for
     * the Hilt type receives it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that lists no modules here, so service injection relies on bindings
   * visible from the root.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of FragmentC. It shares the ViewScoped annotation with ViewC, but ViewC sits under
   * ActivityC, so the two are on separate branches.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule; like ServiceC, it lists no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel-scoped child of ActivityRetainedC. It holds the BindsModule of seven view models
   * plus the HiltViewModelFactory module, and it exposes those bindings through the factories
   * entry point.
   */
  @Subcomponent(
      modules = {
          AddCarViewModel_HiltModules.BindsModule.class,
          ChooseCarViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TutorialViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ActivityRetainedC installs ViewModelCBuilderModule, so a view-model component is always
    // built from an activity-retained component.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Sits between the root and ActivityC. It installs the KeyModule for the same seven view models
   * whose BindsModule is in ViewModelC, and the builder modules that make ActivityC and ViewModelC
   * its children.
   */
  @Subcomponent(
      modules = {
          AddCarViewModel_HiltModules.KeyModule.class,
          ChooseCarViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          EvveNorApplication_HiltComponents.ActivityCBuilderModule.class,
          EvveNorApplication_HiltComponents.ViewModelCBuilderModule.class,
          TutorialViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Callers reach this builder through the root's ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component. Because it extends seven activity injector interfaces, one component
   * type can inject AddCarActivity, ChooseCarActivity, MainActivity, ReviewActivity,
   * SplashActivity, TutorialActivity and UserActivity. It links FragmentC and ViewC as its
   * children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          EvveNorApplication_HiltComponents.FragmentCBuilderModule.class,
          EvveNorApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AddCarActivity_GeneratedInjector, ChooseCarActivity_GeneratedInjector, MainActivity_GeneratedInjector, ReviewActivity_GeneratedInjector, SplashActivity_GeneratedInjector, TutorialActivity_GeneratedInjector, UserActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Callers obtain this builder through ActivityComponentBuilderEntryPoint, which
    // ActivityRetainedC implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Root component, marked Singleton, so scoped bindings exist once per root instance. It combines
   * the com.evvenor.di modules with the context, worker-factory and fragment-context modules, and
   * it declares no Builder. Because it implements EvveNorApplication_GeneratedInjector, it injects
   * EvveNorApplication.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          CarsModule.class,
          DataStoreModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HttpClientModule.class,
          LocationModule.class,
          LoggersModule.class,
          OrdersModule.class,
          TermsModule.class,
          EvveNorApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          EvveNorApplication_HiltComponents.ServiceCBuilderModule.class,
          TutorialsModule.class,
          UserModule.class,
          WorkersModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EvveNorApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Each module below declares one subcomponent and binds its Builder to a Hilt builder interface.
   * Listing the module in a parent's modules is the only thing that makes the subcomponent that
   * parent's child.
   */
  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract static interface ViewWithFragmentCBuilderModule {
    /**
     * Binds rather than provides, so a request for ViewWithFragmentComponentBuilder inside
     * FragmentC gets ViewWithFragmentC's own builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(EvveNorApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.FragmentC.class
  )
  abstract static interface FragmentCBuilderModule {
    /**
     * Installed by ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(EvveNorApplication_HiltComponents.FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ViewC.class
  )
  abstract static interface ViewCBuilderModule {
    /**
     * Installed by ActivityC, alongside FragmentCBuilderModule.
     */
    @Binds
    ViewComponentBuilder bind(EvveNorApplication_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ViewModelC.class
  )
  abstract static interface ViewModelCBuilderModule {
    /**
     * Installed by ActivityRetainedC rather than ActivityC, so bindings declared only in ActivityC
     * are not visible inside ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(EvveNorApplication_HiltComponents.ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ActivityC.class
  )
  abstract static interface ActivityCBuilderModule {
    /**
     * Installed by ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(EvveNorApplication_HiltComponents.ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract static interface ActivityRetainedCBuilderModule {
    /**
     * Installed by SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(EvveNorApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EvveNorApplication_HiltComponents.ServiceC.class
  )
  abstract static interface ServiceCBuilderModule {
    /**
     * Installed by SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(EvveNorApplication_HiltComponents.ServiceC.Builder builder);
  }
}
